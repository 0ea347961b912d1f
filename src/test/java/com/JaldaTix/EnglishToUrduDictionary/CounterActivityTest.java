/*
 * Drives CounterActivity under Robolectric against the database that SqliteHelper builds from the
 * dictionary.sql asset, checking the letter and search lists, word taps into DetailIndex,
 * favourites, the more-menu, the back-press flow with its rate dialog and exit panel, the promoted
 * image and the permission request. Every test begins in setUp, which makes background tasks run
 * inline and writes a small image to the cache before starting. Tests that check what survives a
 * restart destroy the controller and call start again, so stored preferences and database rows
 * carry over. Lists are read through their adapters, so no row has to be drawn.
 */
package com.JaldaTix.EnglishToUrduDictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CounterActivityTest {
	private ActivityController<CounterActivity> controller;
	private CounterActivity activity;

	// The promoted image's task runs inline.
	@Before
	public void setUp() throws Exception {
		// Must come before start, since the task is queued while the activity is being set up.
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
		start();
	}

	private File cachedImage() {
		// The same file each time, so every start overwrites it and a test can check whether it
		// was removed.
		return new File(RuntimeEnvironment.getApplication().getCacheDir(), "image.jpg");
	}

	// The promoted image is put in the cache before each start, so that no test reaches the network.
	private void start() throws Exception {
		FileOutputStream out = new FileOutputStream(cachedImage());
		// A 4 by 4 bitmap; promotedImageShowsInTheExitPanel checks for width 4 to tell this cached
		// file was the one shown.
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		controller = Robolectric.buildActivity(CounterActivity.class).setup();
		activity = controller.get();
		// Runs work posted to the main thread so lists and the image are in place before a test
		// reads them.
		ShadowLooper.idleMainLooper();
		// Drops any activity started during setup, so nextStarted sees only what the test itself
		// causes.
		shadowOf(activity).clearNextStartedActivities();
	}

	/**
	 * The tests read the list right after this call, so they rely on the text change being handled
	 * at once.
	 */
	private void search(String text) {
		((EditText) activity.findViewById(R.id.inputsearchedit)).setText(text);
	}

	private void tapWord(int position) {
		ListView list = list(R.id.indexlist);
		// performItemClick needs a row view, so one is built from the adapter; the position is
		// passed as the row id too.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	private Intent nextStarted() {
		// Each call takes the next started intent off the shadow's queue, so two calls see two
		// different starts, and null once none is left.
		return shadowOf(activity).getNextStartedActivity();
	}

	private ListView list(int id) {
		return (ListView) activity.findViewById(id);
	}

	/**
	 * Builds "word:id" pairs joined by spaces from fresh row views, such as "Bird:6 Book:5",
	 * reading the id from the hidden chuppa_hua_id view.
	 */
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
		// The ids 2, 3, 1, 4 show the rows follow the English words' order, not the ids.
		assertEquals("Air:2 Answer:3 Apple:1 Application:4", words(list(R.id.indexlist)));
	}

	@Test
	public void pickedLetterShowsItsWordsAndIsKeptForTheNextStart() throws Exception {
		// Position 1 of the letter list gives the B words; the view can be null since only the
		// item-click listener is exercised.
		list(R.id.alphalist).performItemClick(null, 1, 1);
		assertEquals("Bird:6 Book:5", words(list(R.id.indexlist)));
		// A new controller after destroy checks that the letter was stored in preferences, not
		// only held by the old activity.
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
		// "ap" is expected to leave the "app" result in place, so a two-character search does not
		// change the list; an empty box goes back to the stored letter's words.
		search("ap");
		assertEquals("Apple:1 Application:4", words(list(R.id.indexlist)));
		search("");
		assertEquals("Air:2 Answer:3 Apple:1 Application:4", words(list(R.id.indexlist)));
	}

	@Test
	public void tappedWordIsBookmarkedAndOpensItsDetail() {
		// Position 2 under A is Apple, whose id is 1, so currentPosition carries the entry id, not
		// the list position.
		tapWord(2);
		Intent detail = nextStarted();
		assertEquals(DetailIndex.class.getName(), detail.getComponent().getClassName());
		assertEquals("1", detail.getStringExtra("currentPosition"));
		// type is expected to be "simple" with no search active and the search text once one is,
		// as the second tap shows.
		assertEquals("simple", detail.getStringExtra("type"));
		assertEquals("main", detail.getStringExtra("class"));
		// The topic bookmark is expected to hold the tapped entry's id as an int.
		assertEquals(1, activity.getSharedPreferences("appsetting", 0).getInt("topicbookmark", 0));
		search("appl");
		// Under "appl" the rows are Apple and Application, so position 1 is Application with id 4.
		tapWord(1);
		detail = nextStarted();
		assertEquals("4", detail.getStringExtra("currentPosition"));
		assertEquals("appl", detail.getStringExtra("type"));
	}

	private DetailIndex detailOf(int position) {
		tapWord(position);
		// Starting DetailIndex from the tap's own intent passes currentPosition to it just as the
		// app does.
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
		// A fresh helper opens the same dictionary.db file, so it sees the mark the detail screen
		// wrote.
		assertEquals(1, new SqliteHelper(activity).GETFAVNAMES().size());
		button.performClick();
		assertEquals("Add to favourites", button.getText().toString());
		assertEquals(0, new SqliteHelper(activity).GETFAVNAMES().size());
	}

	@Test
	public void favouritesShowAToastWhenEmptyElseTheirList() {
		activity.findViewById(R.id.fav_click).performClick();
		assertEquals("Favorite List is Empty", ShadowToast.getTextOfLatestToast());
		// With no favourites, the tap is expected to show the toast and start nothing.
		assertEquals(null, nextStarted());
		// Positions 0 and 2 are Air (id 2) and Apple (id 1); the favourites list then shows them
		// in English order.
		detailOf(0).findViewById(R.id.favbutton).performClick();
		detailOf(2).findViewById(R.id.favbutton).performClick();
		activity.findViewById(R.id.fav_click).performClick();
		FavoruitActivity favourites = Robolectric.buildActivity(FavoruitActivity.class, nextStarted()).setup().get();
		assertEquals("Air:2 Apple:1", words((ListView) favourites.findViewById(R.id.favlist)));
	}

	private View view(int id) {
		return activity.findViewById(id);
	}

	/**
	 * Opens the menu, taps one of its buttons, expects the menu closed again and returns what that
	 * button started.
	 */
	private Intent menuButton(int id) {
		view(R.id.morebuttonlayout).performClick();
		assertEquals(View.VISIBLE, view(R.id.dropdowncontainer).getVisibility());
		view(id).performClick();
		assertEquals(View.GONE, view(R.id.dropdowncontainer).getVisibility());
		return nextStarted();
	}

	@Test
	public void moreMenuButtonsCloseTheMenuAndOpenTheirPages() {
		assertEquals("market://details?id=com.JaldaTix.EnglishToUrduDictionary", menuButton(R.id.rateus).getDataString());
		assertEquals("market://search?q=pub:\"ExampleDeveloper\"", menuButton(R.id.moreapps).getDataString());
		assertEquals("https://www.facebook.com/examplepage", menuButton(R.id.fblike).getDataString());
		// Invite friends is expected to start a chooser whose wrapped intent in EXTRA_INTENT
		// carries the shared text.
		Intent share = menuButton(R.id.invitefriends).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("https://play.google.com/store/apps/details?id=com.JaldaTix.EnglishToUrduDictionary\nSend from:\n"
				+ "English to Urdu Dictionary by ExampleDeveloper", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void moreButtonTogglesTheMenuAndAWordTapOrAScrollClosesIt() {
		view(R.id.morebuttonlayout).performClick();
		// Two taps leave the menu hidden, showing the more button toggles it.
		view(R.id.morebuttonlayout).performClick();
		assertEquals(View.GONE, view(R.id.dropdowncontainer).getVisibility());
		// For each list the menu is opened, then the list's scroll listener is fetched by
		// reflection and called with a touch-scroll state, imitating a drag, which is expected to
		// close the menu.
		for (ListView list : new ListView[] { list(R.id.indexlist), list(R.id.alphalist) }) {
			view(R.id.morebuttonlayout).performClick();
			((AbsListView.OnScrollListener) ReflectionHelpers.getField(list, "mOnScrollListener"))
					.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
			assertEquals(View.GONE, view(R.id.dropdowncontainer).getVisibility());
		}
		view(R.id.morebuttonlayout).performClick();
		tapWord(0);
		assertEquals(View.GONE, view(R.id.dropdowncontainer).getVisibility());
	}

	@Test
	public void backWithTheMenuOpenOnlyClosesIt() {
		view(R.id.morebuttonlayout).performClick();
		// With the menu open, back is expected only to close it: no dialog and no exit panel.
		activity.onBackPressed();
		assertEquals(View.GONE, view(R.id.dropdowncontainer).getVisibility());
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(View.GONE, view(R.id.backpress_linear).getVisibility());
	}

	private Dialog backToRateDialog() {
		// Counting shown dialogs first lets the check see that this back press added exactly one,
		// the rate dialog.
		int shown = ShadowDialog.getShownDialogs().size();
		activity.onBackPressed();
		assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
		assertEquals(View.GONE, view(R.id.backpress_linear).getVisibility());
		return ShadowDialog.getLatestDialog();
	}

	private String storedShowdialog() {
		return activity.getSharedPreferences("appsetting", 0).getString("showdialog", null);
	}

	@Test
	public void laterClosesTheRateDialogUntilTheNextStartAndBackTogglesTheExitPanel() throws Exception {
		Dialog dialog = backToRateDialog();
		dialog.findViewById(R.id.later).performClick();
		assertFalse(dialog.isShowing());
		// Later stores "ShowDialog"; the next back in the same run opens the exit panel instead,
		// and the one after hides it.
		assertEquals("ShowDialog", storedShowdialog());
		activity.onBackPressed();
		assertEquals(View.VISIBLE, view(R.id.backpress_linear).getVisibility());
		// Opening the exit panel is expected to remove the cached image that start wrote.
		assertFalse(cachedImage().exists());
		activity.onBackPressed();
		assertEquals(View.GONE, view(R.id.backpress_linear).getVisibility());
		controller.pause().stop().destroy();
		start();
		// After a restart the rate dialog comes back, so Later holds only for one run.
		backToRateDialog();
	}

	@Test
	public void neverMakesEveryBackOpenTheExitPanelWithItsButtons() throws Exception {
		backToRateDialog().findViewById(R.id.never).performClick();
		// Never stores "DontShow"; after a restart a back press adds no dialog and opens the exit
		// panel straight away.
		assertEquals("DontShow", storedShowdialog());
		controller.pause().stop().destroy();
		start();
		int shown = ShadowDialog.getShownDialogs().size();
		activity.onBackPressed();
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
		assertEquals(View.VISIBLE, view(R.id.backpress_linear).getVisibility());
		view(R.id.cancel_btn).performClick();
		assertEquals(View.GONE, view(R.id.backpress_linear).getVisibility());
		activity.onBackPressed();
		// The panel's more button is expected to open the same store search as the menu's more
		// apps.
		view(R.id.more_btn).performClick();
		assertEquals("market://search?q=pub:\"ExampleDeveloper\"", nextStarted().getDataString());
		view(R.id.exit_btn).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rateAppStoresDontShowAndOpensTheStorePage() {
		backToRateDialog().findViewById(R.id.rateapp).performClick();
		assertEquals("DontShow", storedShowdialog());
		assertEquals("market://details?id=com.JaldaTix.EnglishToUrduDictionary", nextStarted().getDataString());
	}

	@Test
	public void promotedImageShowsInTheExitPanel() {
		ImageView img = (ImageView) view(R.id.promoimage);
		// Width 4 shows the bitmap written by start is the one in the exit panel.
		assertEquals(4, ((BitmapDrawable) img.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void resumeSkipsPromotedAppsWhenAllHaveId47() {
		SqliteHelper db = new SqliteHelper(activity);
		// Keeping one row and giving it id 47 makes every promoted app have that id; pause and
		// resume must still leave the word list as it was.
		db.getWritableDatabase().execSQL("DELETE FROM promoted_apps WHERE id > ?", new Object[] { 1 });
		db.getWritableDatabase().execSQL("UPDATE promoted_apps SET id = ?", new Object[] { 47 });
		db.close();
		controller.pause().resume();
		assertEquals("Air:2 Answer:3 Apple:1 Application:4", words(list(R.id.indexlist)));
	}

	@Test
	public void promotedImageLaunchesItsAppElseItsStorePageWhenOnlineElseAToast() {
		// Read by reflection, so the expectations follow whichever promoted package the activity
		// chose.
		String app = ReflectionHelpers.getField(activity, "package_name_for_Rate");
		view(R.id.promoimage).performClick();
		// Online and with no launcher for the package, the tap opens that package's store page.
		assertEquals("market://details?id=" + app, nextStarted().getDataString());
		// A null active network makes ServiceHandler.isOnline false, and the tap is then expected
		// only to show a toast.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		view(R.id.promoimage).performClick();
		assertEquals("Please check your network connection", ShadowToast.getTextOfLatestToast());
		assertNull(nextStarted());
		ResolveInfo launcher = new ResolveInfo();
		launcher.activityInfo = new ActivityInfo();
		launcher.activityInfo.packageName = app;
		launcher.activityInfo.name = app + ".Main";
		// A registered launcher for the package makes the tap start that app even though the
		// network is still off.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app), launcher);
		view(R.id.promoimage).performClick();
		assertEquals(app + ".Main", nextStarted().getComponent().getClassName());
	}

	@Test
	public void startAsksForTheStoragePermissions() {
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		// Expects code 45 and the write permission ahead of read, since the list comparison
		// depends on order.
		assertEquals(45, request.requestCode);
		assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
				Arrays.asList(request.requestedPermissions));
	}
}
