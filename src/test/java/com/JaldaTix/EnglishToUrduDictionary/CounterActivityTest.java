package com.JaldaTix.EnglishToUrduDictionary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.JaldaTix.database.SqliteHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CounterActivityTest {
	private ActivityController<CounterActivity> controller;
	private CounterActivity activity;

	// The promoted image is put in the cache first, so that no test reaches the network; the image
	// task runs inline.
	@Before
	public void setUp() throws Exception {
		FileOutputStream out = new FileOutputStream(new File(
				RuntimeEnvironment.getApplication().getCacheDir(), "image.jpg"));
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
		start();
	}

	private void start() {
		controller = Robolectric.buildActivity(CounterActivity.class).setup();
		activity = controller.get();
		ShadowLooper.idleMainLooper();
	}

	private void search(String text) {
		((EditText) activity.findViewById(R.id.inputsearchedit)).setText(text);
	}

	private void tapWord(int position) {
		ListView list = list(R.id.indexlist);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	private Intent nextStarted() {
		return shadowOf(activity).getNextStartedActivity();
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

	@Test
	public void pickedLetterShowsItsWordsAndIsKeptForTheNextStart() {
		list(R.id.alphalist).performItemClick(null, 1, 1);
		assertEquals("Bird:6 Book:5", words(list(R.id.indexlist)));
		controller.pause().stop().destroy();
		start();
		assertEquals("Bird:6 Book:5", words(list(R.id.indexlist)));
	}

	@Test
	public void searchListsTheWordsThatStartWithTheText() {
		search("app");
		assertEquals("Apple:1 Application:4", words(list(R.id.indexlist)));
	}

	@Test
	public void searchWithTwoCharactersKeepsTheListAndAnEmptyBoxRestoresTheLetter() {
		search("app");
		search("ap");
		assertEquals("Apple:1 Application:4", words(list(R.id.indexlist)));
		search("");
		assertEquals("Air:2 Answer:3 Apple:1 Application:4", words(list(R.id.indexlist)));
	}

	@Test
	public void tappedWordIsBookmarkedAndOpensItsDetail() {
		tapWord(2);
		Intent detail = nextStarted();
		assertEquals(DetailIndex.class.getName(), detail.getComponent().getClassName());
		assertEquals("1", detail.getStringExtra("currentPosition"));
		assertEquals("simple", detail.getStringExtra("type"));
		assertEquals("main", detail.getStringExtra("class"));
		assertEquals(1, activity.getSharedPreferences("appsetting", 0).getInt("topicbookmark", 0));
		search("appl");
		tapWord(1);
		detail = nextStarted();
		assertEquals("4", detail.getStringExtra("currentPosition"));
		assertEquals("appl", detail.getStringExtra("type"));
	}

	private DetailIndex detailOf(int position) {
		tapWord(position);
		return Robolectric.buildActivity(DetailIndex.class, nextStarted()).setup().get();
	}

	@Test
	public void detailShowsTheWordAndItsButtonSetsAndTakesOffTheMark() {
		DetailIndex detail = detailOf(2);
		assertEquals("Apple", ((TextView) detail.findViewById(R.id.word)).getText().toString());
		assertEquals("سیب", ((TextView) detail.findViewById(R.id.meaning)).getText().toString());
		TextView button = (TextView) detail.findViewById(R.id.favbutton);
		assertEquals("Add to favourites", button.getText().toString());
		button.performClick();
		assertEquals("Remove from favourites", button.getText().toString());
		assertEquals(1, new SqliteHelper(activity).GETFAVNAMES().size());
		button.performClick();
		assertEquals("Add to favourites", button.getText().toString());
		assertEquals(0, new SqliteHelper(activity).GETFAVNAMES().size());
	}

	@Test
	public void favouritesShowAToastWhenEmptyElseTheirList() {
		activity.findViewById(R.id.fav_click).performClick();
		assertEquals("Favorite List is Empty", ShadowToast.getTextOfLatestToast());
		assertEquals(null, nextStarted());
		detailOf(0).findViewById(R.id.favbutton).performClick();
		detailOf(2).findViewById(R.id.favbutton).performClick();
		activity.findViewById(R.id.fav_click).performClick();
		FavoruitActivity favourites = Robolectric.buildActivity(FavoruitActivity.class, nextStarted()).setup().get();
		assertEquals("Air:2 Apple:1", words((ListView) favourites.findViewById(R.id.favlist)));
	}
}
