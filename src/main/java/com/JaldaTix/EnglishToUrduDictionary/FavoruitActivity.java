/*
 * Lists entries with fav = 1 in English-word order through TopicAdapter; the query runs once in
 * onCreate, so later changes appear only after the screen is created again.
 */
package com.JaldaTix.EnglishToUrduDictionary;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.JaldaTix.adapters.TopicAdapter;
import com.JaldaTix.database.SqliteHelper;

// The favourite words.
public class FavoruitActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favlist);
		((ListView) findViewById(R.id.favlist)).setAdapter(new TopicAdapter(this, new SqliteHelper(this).GETFAVNAMES()));
	}
}
