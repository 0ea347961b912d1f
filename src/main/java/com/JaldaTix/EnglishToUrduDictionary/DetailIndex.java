/*
 * Shows the entry whose id arrives in the "currentPosition" extra and flips its favourite mark on
 * each button tap; showFav sets the label from the mark at start and after each flip.
 */
package com.JaldaTix.EnglishToUrduDictionary;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.JaldaTix.database.SqliteHelper;
import com.imagiantiontoinnovation.objects.BookIndex;

// One word: the entry whose id came in "currentPosition", with a button that marks it as a favourite or takes the mark off.
public class DetailIndex extends Activity {
	private SqliteHelper db;
	private String id;
	private Button favbutton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail);
		db = new SqliteHelper(this);
		id = getIntent().getStringExtra("currentPosition");
		// getword takes the first row of its query, so an id with no row throws
		// IndexOutOfBoundsException here.
		BookIndex entry = db.getword(id);
		((TextView) findViewById(R.id.word)).setText(entry.getWord());
		((TextView) findViewById(R.id.meaning)).setText(entry.getMeaning());
		favbutton = (Button) findViewById(R.id.favbutton);
		showFav(entry.isFav());
		favbutton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reading the mark from the database on each tap, not from entry, makes each tap
				// invert the stored value.
				boolean fav = !db.getword(id).isFav();
				db.setfav(id, fav);
				showFav(fav);
			}
		});
	}

	private void showFav(boolean fav) {
		favbutton.setText(fav ? "Remove from favourites" : "Add to favourites");
	}
}
