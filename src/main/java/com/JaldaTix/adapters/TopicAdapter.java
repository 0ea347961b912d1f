/*
 * Binds each BookIndex to a topicrow view, reusing a recycled row when the list passes one in.
 */
package com.JaldaTix.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.JaldaTix.EnglishToUrduDictionary.R;
import com.imagiantiontoinnovation.objects.BookIndex;

import java.util.ArrayList;

// One row an entry: its word and meaning, and its id in the hidden chuppa_hua_id.
public class TopicAdapter extends ArrayAdapter<BookIndex> {
	public TopicAdapter(Context context, ArrayList<BookIndex> entries) {
		super(context, R.layout.topicrow, entries);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflating with attachToRoot false lets the ListView add the row itself; a recycled row
		// is reused as it is, so every view in this list must come from topicrow.
		View row = convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(R.layout.topicrow, parent, false);
		BookIndex entry = getItem(position);
		((TextView) row.findViewById(R.id.word)).setText(entry.getWord());
		((TextView) row.findViewById(R.id.meaning)).setText(entry.getMeaning());
		((TextView) row.findViewById(R.id.chuppa_hua_id)).setText(entry.getId_index());
		return row;
	}
}
