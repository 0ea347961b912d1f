/*
 * Gives each letter an alpharow row; with no text view id given, ArrayAdapter needs that layout to
 * be a TextView.
 */
package com.JaldaTix.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.JaldaTix.EnglishToUrduDictionary.R;

// The letters, one a row.
public class AlphaAdapter extends ArrayAdapter<String> {
	public AlphaAdapter(Context context, String[] letters) {
		super(context, R.layout.alpharow, letters);
	}
}
