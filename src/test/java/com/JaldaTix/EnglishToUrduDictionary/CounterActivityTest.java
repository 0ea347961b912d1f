package com.JaldaTix.EnglishToUrduDictionary;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CounterActivityTest {
	private CounterActivity activity;

	// The promoted image is put in the cache first, so that no test reaches the network.
	@Before
	public void setUp() throws Exception {
		FileOutputStream out = new FileOutputStream(new File(
				RuntimeEnvironment.getApplication().getCacheDir(), "image.jpg"));
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		activity = Robolectric.buildActivity(CounterActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
	}

	private ListView list(int id) {
		return (ListView) activity.findViewById(id);
	}

	private String words(ListView list) {
		StringBuilder words = new StringBuilder();
		for (int i = 0; i < list.getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			words.append(((TextView) row.findViewById(R.id.word)).getText()).append(':')
					.append(((TextView) row.findViewById(R.id.chuppa_hua_id)).getText()).append(' ');
		}
		return words.toString().trim();
	}

	@Test
	public void startShowsTitleLettersAndTheWordsUnderA() {
		assertEquals("English to Urdu Words", ((TextView) activity.findViewById(R.id.topbartitle)).getText().toString());
		assertEquals(26, list(R.id.alphalist).getCount());
		assertEquals("Air:2 Answer:3 Apple:1 Application:4", words(list(R.id.indexlist)));
	}
}
