/*
 * Opens dictionary.db, building it on first open from the asset's statements, and returns query
 * results as lists. Every word query goes through words, which fixes the columns and the
 * English-word order; setfav writes the mark those queries read back.
 */
package com.JaldaTix.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.imagiantiontoinnovation.objects.BookIndex;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

// The app's own database, created on first open from assets/dictionary.sql.
public class SqliteHelper extends SQLiteOpenHelper {
	private final Context context;

	public SqliteHelper(Context context) {
		super(context, "dictionary.db", null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			Scanner statements = new Scanner(context.getAssets().open("dictionary.sql"), "UTF-8")
					.useDelimiter(";\\s*");
			while (statements.hasNext()) {
				db.execSQL(statements.next());
			}
			statements.close();
		} catch (IOException e) {
			// onCreate may not throw IOException, so it is rethrown unchecked and the database
			// open fails.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	// The entries whose word starts with the letter; the lists are in alphabetical order.
	public ArrayList<BookIndex> getbookindexinfo(String letter) {
		return getsearchindexinfo(letter);
	}

	// The entries whose word starts with the text, in any case.
	public ArrayList<BookIndex> getsearchindexinfo(String text) {
		// The trailing % makes a prefix match; SQLite's LIKE ignores case for ASCII letters only,
		// so "app" finds "Apple", and a % or _ in the text acts as a wildcard.
		return words("english LIKE ?", text + "%");
	}

	public ArrayList<BookIndex> GETFAVNAMES() {
		return words("fav = 1");
	}

	public BookIndex getword(String id) {
		// Throws IndexOutOfBoundsException when no row has the id.
		return words("id = ?", id).get(0);
	}

	public void setfav(String id, boolean fav) {
		getWritableDatabase().execSQL("UPDATE words SET fav = ? WHERE id = ?",
				new Object[] { fav ? 1 : 0, id });
	}

	private ArrayList<BookIndex> words(String where, String... args) {
		ArrayList<BookIndex> list = new ArrayList<BookIndex>();
		Cursor c = getReadableDatabase().rawQuery(
				"SELECT id, english, urdu, fav FROM words WHERE " + where + " ORDER BY english", args);
		while (c.moveToNext()) {
			list.add(new BookIndex(c.getString(0), c.getString(1), c.getString(2), c.getInt(3) == 1));
		}
		c.close();
		return list;
	}

	public ArrayList<PromotedApps> getPromotedAppsData() {
		ArrayList<PromotedApps> list = new ArrayList<PromotedApps>();
		Cursor c = getReadableDatabase().rawQuery(
				"SELECT id, image_path, package_name, more_apps_link FROM promoted_apps", null);
		while (c.moveToNext()) {
			list.add(new PromotedApps(c.getInt(0), c.getString(1), c.getString(2), c.getString(3)));
		}
		c.close();
		return list;
	}
}
