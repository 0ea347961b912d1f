/*
 * Shows the main list screen: a column of letters and the index entries for the stored letter,
 * loaded from SqliteHelper. A search box can swap those entries for search results, and tapping an
 * entry opens DetailIndex with that row's hidden id. onCreate only secures the window, asks for
 * storage permission and loads an interstitial ad. onResume does the rest, rebuilding views,
 * database, settings, adapters and listeners on every resume in an order where later steps read
 * fields set by earlier ones. The AppSetting from SettingDataManger holds the chosen letter and
 * the rate-dialog choice and is stored on letter taps, rate-dialog buttons and onPause. Back
 * presses first close the dropdown, then show either the rate dialog or an exit panel, which also
 * deletes the cached promo image.
 */
package com.JaldaTix.EnglishToUrduDictionary;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.JaldaTix.adapters.AlphaAdapter;
import com.JaldaTix.adapters.TopicAdapter;
import com.JaldaTix.database.PromotedApps;
import com.JaldaTix.database.ServiceHandler;
import com.JaldaTix.database.SqliteHelper;
import com.JaldaTix.ratesessions.AppSetting;
import com.JaldaTix.ratesessions.SettingDataManger;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.imagiantiontoinnovation.objects.BookIndex;
import com.imagiantiontoinnovation.objects.DropDown;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;

public class CounterActivity extends Activity {
	private SqliteHelper db;
	/**
	 * Rows currently shown in indexlist; letter loads and searches replace it, and setBookmark
	 * reads it by list position, so it has to stay the list the current adapter was built from.
	 */
	private ArrayList<BookIndex> indexArray;
	private TextView topbartitle;
	private View  Dropbutton;
	private ListView indexlist, alphalist;
	private ImageView morebutton, favimage;
	private AlphaAdapter alphaAdapter;
	private TopicAdapter adapter;
	private String[] colorCodesArray;
	/**
	 * Kept across resumes of this instance and restored by the posted setSelection calls at the
	 * end of onResume.
	 */
	private int selected_alpha_position = 0;
	private int selected_index_position = 0;
	private SettingDataManger datamanager;
	private static String bookindex_responce;
	//promotion app var
	private ArrayList<PromotedApps> promoted_apps_list;
	private String image_url, type, inputSearchString;
	private View searchlayout, titlebar, barline, topbaricon;
	private AppSetting appsetting;
	RadioGroup radiosexgroup;
	private EditText inputsearchedit;
	private AdView adview;
	// for view
	private DropDown menuContainer;
	private View DropDowncontain;
	/**
	 * Compared case-insensitively with the stored AppSetting value in onBackPressed; the rate
	 * dialog's never and rate buttons store this same text.
	 */
	private String notshowDilogString = "DontShow";
	/**
	 * Only the rate dialog buttons set this to "show"; being a plain field it resets with each new
	 * activity instance, so "later" skips the rate dialog only until the screen is recreated.
	 */
	private String showexitdialogstring = "abc";
	private String package_name_for_Rate;
	private String link_more_apps;
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FLAG_SECURE keeps the window out of screenshots and non-secure displays.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
		setContentView(R.layout.mainscreen);
		checkRumTimePermissions();
		// The interstitial is built and loaded once per activity instance; onResume shows it
		// whenever it reports loaded.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AD_UNIT_ID);
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
			}
	private InterstitialAd interstitialAd;
	private TextWatcher searchwatcher;
	@TargetApi(Build.VERSION_CODES.M)
	public void checkRumTimePermissions()
	{
		// Runtime permissions exist only from API 23. If either storage permission is missing,
		// both are requested together under request code 45. CreateDir writes to external storage,
		// which needs the write permission.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			// Marshmallow+
			if (		ActivityCompat.checkSelfPermission(this,
					android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
					||
					ActivityCompat.checkSelfPermission(this,
							android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED




					)
			{
				ActivityCompat.requestPermissions(this,
						new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
								android.Manifest.permission.READ_EXTERNAL_STORAGE,

								},
						45);

			}
		}
	}

	private void analyzer() {
		// //Analyzer
		Tracker t = GoogleAnalytics.getInstance(getApplicationContext()).newTracker(R.xml.tracker_config);
		t.setScreenName("CountryActivty");
		t.enableAdvertisingIdCollection(true);
		t.send(new HitBuilders.AppViewBuilder().build());
		t.send(new HitBuilders.EventBuilder().setCategory("UX")
				.setAction("click").setLabel("someButtonName").build());
		t.send(new HitBuilders.EventBuilder().setCategory("UX")
				.setAction("click").setLabel("somePopupAction").build());
	}

	private void setBookmark(int position) {
		// The stored list type picks the bookmark: "boysname" saves a topic bookmark, "favname" a
		// favourite bookmark, and any other value saves nothing. The row id is parsed as an int,
		// so a non-numeric id throws NumberFormatException.
		if (appsetting.getSetListfor().equalsIgnoreCase("boysname")) {
			datamanager.setTopicBookmark(Integer.parseInt(indexArray
					.get(position).getId_index()));
		} else {
			if (appsetting.getSetListfor().equalsIgnoreCase("favname")) {
				datamanager.setfavBookmark(Integer.parseInt(indexArray.get(
						position).getId_index()));
			}
		}
	}

	private void addswork() {

		adview = (AdView) findViewById(R.id.adview);
		// One request object serves both the main banner and the exit-panel banner.
		AdRequest requst = new AdRequest.Builder().build();
		 adview_dialog = (AdView) findViewById(R.id.adview_exit_banner);

		adview_dialog.loadAd(requst);
		adview.loadAd(requst);

	}
	private void OBjectsCreations() {
		// Called on every resume, so the database helper, settings and promoted-app list are
		// recreated and reread each time.
		serviceHandler = new ServiceHandler(this);
		mHandler = new Handler();

		datamanager = new SettingDataManger(this);
		appsetting = datamanager.getAppSetting();
		
		db = new SqliteHelper(this);
		promoted_apps_list = db.getPromotedAppsData();
		// Resets the promo base URL on each resume; Getting_Promoted_App_Data appends an image
		// path to it, so this reset keeps paths from piling up over repeated resumes.
		image_url="http://promo-host.example/admin/our_other_apps/";
		indexlist = (ListView) findViewById(R.id.indexlist);

	}
	private void AcessViews() {
		// Needs OBjectsCreations and colorCodesArray to run first: ListTypeSelections reads db,
		// appsetting and indexlist, and AlphaAdapter is built from colorCodesArray.
		fav_click = findViewById(R.id.fav_click);
		favimage = (ImageView) findViewById(R.id.favimage);
		favimage.setBackgroundResource(R.drawable.fav_tab_icon);
		img = (ImageView) findViewById(R.id.promoimage);
		img.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// package_name_for_Rate is set only once Getting_Promoted_App_Data has picked an
				// entry.
				otherApplicationLink(package_name_for_Rate);
			}
		});
		topbartitle = (TextView) findViewById(R.id.topbartitle);
		Dropbutton = findViewById(R.id.morebuttonlayout);
		morebutton = (ImageView) findViewById(R.id.morebutton);
		titlebar=findViewById(R.id.titlebar);
		barline=findViewById(R.id.barline);
		topbaricon=findViewById(R.id.topbaricon);
		alphalist = (ListView) findViewById(R.id.alphalist);
		alphaAdapter = new AlphaAdapter(this, colorCodesArray);
		alphalist.setAdapter(alphaAdapter);
		ListTypeSelections();
		// The toast only warns; an empty list still gets an adapter.
		if (indexArray.isEmpty()) {
			Toast.makeText(this, "Error Occurs while retrieving data",
					Toast.LENGTH_LONG).show();
		}
		adapter = new TopicAdapter(this, indexArray);

		indexlist.setAdapter(adapter);

	}
	private void settingsWorks() {
		// Both branches set the same icon, and the braceless else covers only its next line, so
		// the promo check below runs whatever the menu state.
		if (menuContainer.getOpenClose().equalsIgnoreCase("close")) {
			morebutton.setBackgroundResource(R.drawable.more_tab_icon);
		} else
			morebutton.setBackgroundResource(R.drawable.more_tab_icon);
			// The size guard matters because Random.nextInt throws on a bound of 0.
			if (promoted_apps_list.size()>0) {
				Getting_Promoted_App_Data();
			}

	}
@Override
	protected void onResume() {

		super.onResume();
	// Runs before any view setup, on every resume while the ad reports loaded.
	if (interstitialAd.isLoaded())
	{
		interstitialAd.show();
	}

		searchlayout = findViewById(R.id.searchlayout);
		//objects
		colorCodesArray = getResources().getStringArray(R.array.alphabets);
		inputsearchedit = (EditText) findViewById(R.id.inputsearchedit);
		//addswork
		addswork();
		OBjectsCreations();
		AcessViews();
		managemydropdown();
		settingsWorks();
		//Analyzer

		analyzer();
	ListTypeSelections();// loading the boys names


		adapter = new TopicAdapter(this, indexArray);

		indexlist.setAdapter(adapter);
		// Adapter
		alphaAdapter = new AlphaAdapter(this, colorCodesArray);
		alphalist.setAdapter(alphaAdapter);
		adapter.notifyDataSetChanged();
		alphaAdapter.notifyDataSetChanged();
		inputsearchedit.setText("");

		
		indexlist.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Stored so the post at the end of onResume can scroll back to the tapped row
				// after returning from DetailIndex.
				selected_index_position = position;
				menuContainer.hideMenu();
				System.out.println("there_is_package"+getPackageName());
				if (menuContainer.getOpenClose().equalsIgnoreCase("close")) {
					morebutton.setBackgroundResource(R.drawable.more_tab_icon);
				} else
					morebutton.setBackgroundResource(R.drawable.more_tab_icon);			
				setBookmark(position);

				// Uses the same threshold as the search watcher: with more than 2 characters the
				// list holds search results and the search text is sent as "type". For example
				// "abc" (3 characters) sends "abc", while "ab" sends "simple". The id comes from
				// the row's hidden chuppa_hua_id TextView, not from indexArray.
				if (inputsearchedit.getText().toString().length()>2) {
					Intent movetoDetail = new Intent(CounterActivity.this,
							DetailIndex.class);
					String chuppi_hui_id = ((TextView) view
							.findViewById(R.id.chuppa_hua_id)).getText()
							.toString();
					movetoDetail.putExtra("currentPosition", chuppi_hui_id);
					movetoDetail.putExtra("type",
							inputsearchedit.getText().toString());
					movetoDetail.putExtra("class", "main");

					startActivity(movetoDetail);

				} else {
					Intent movetoDetail = new Intent(CounterActivity.this,
							DetailIndex.class);
					String chuppi_hui_id = ((TextView) view
							.findViewById(R.id.chuppa_hua_id)).getText()
							.toString();
					movetoDetail.putExtra("currentPosition", chuppi_hui_id);
					movetoDetail.putExtra("type", "simple");
					movetoDetail.putExtra("class", "main");

					startActivity(movetoDetail);
				}
			}
		});
		alphalist.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				
				selected_alpha_position = position;
				// The stored letter is read back through appsetting.getAboy() by boysName and by
				// the search watcher's empty-text branch.
				appsetting.setAboy(colorCodesArray[position]);// storing the selected alphabet

				datamanager.storeAppSetting(appsetting);// persisting the setting
				alphaAdapter.notifyDataSetChanged();
                // Reloads indexArray for the new letter before the index adapter is rebuilt from
                // it.
                ListTypeSelections();// loading the boys names

                adapter = new TopicAdapter(CounterActivity.this, indexArray);
                indexlist.setAdapter(adapter);
				alphaAdapter = new AlphaAdapter(CounterActivity.this,
						colorCodesArray);
				alphalist.setAdapter(alphaAdapter);
				adapter.notifyDataSetChanged();
				alphaAdapter.notifyDataSetChanged();
				// Clears any search so the list matches the newly chosen letter.
				inputsearchedit.setText("");
				// Posted so the scroll applies after the new adapter has been laid out.
				alphalist.post(new Runnable() {
					@Override
					public void run() {
						alphalist
								.setSelection(selected_alpha_position);

					}
				});

			}
		});
		// The previous resume's watcher is taken off first, so one search runs per keystroke.
		inputsearchedit.removeTextChangedListener(searchwatcher);
		inputsearchedit.addTextChangedListener(searchwatcher = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String search_string = inputsearchedit.getText().toString();
				// Three cases by length. More than 2 characters replaces the list with search
				// results, and exactly 0 restores the stored letter's list. With 1 or 2 characters
				// the shown list is left as it is: deleting "abc" down to "ab" keeps the results
				// for "abc".
				if (search_string.length()>2) {
					indexArray = db.getsearchindexinfo(search_string);
					adapter = new TopicAdapter(CounterActivity.this,
							indexArray);
					indexlist.setAdapter(adapter);

				} else {
					if (search_string.length()==0) {
						indexArray = db.getbookindexinfo(appsetting.getAboy());
						adapter = new TopicAdapter(CounterActivity.this,
								indexArray);
						indexlist.setAdapter(adapter);
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		fav_click.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Counts favourites in the database on each tap; only a non-empty list opens
				// FavoruitActivity.
				if (db.GETFAVNAMES().size()==0)
				{
					Toast.makeText(CounterActivity.this,"Favorite List is Empty",Toast.LENGTH_LONG).show();
				}
				else
				{
					Intent gotofav = new Intent(CounterActivity.this,FavoruitActivity.class);
					startActivity(gotofav);
				}
			}
		});
		Dropbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// showHideMenu toggles the menu; both branches after it set the same icon.
				menuContainer.showHideMenu();
				if (menuContainer.getOpenClose().equalsIgnoreCase("close")) {
					morebutton
							.setBackgroundResource(R.drawable.more_tab_icon);
				} else
					morebutton
							.setBackgroundResource(R.drawable.more_tab_icon);
			}
		});
		
		// Runs after the current setup finishes, restoring both lists to the positions saved from
		// earlier taps in this instance.
		indexlist.post(new Runnable() {
			@Override
			public void run() {
				alphalist.setSelection(selected_alpha_position);
				indexlist.setSelection(selected_index_position);
			}
		});
		
		indexlist.setOnScrollListener(new OnScrollListener() {
			// Both branches below hide the menu, so any scroll-state change closes it whatever
			// these values hold.
			int mPosition=0;
			int mOffset=0;
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				int position = indexlist.getFirstVisiblePosition();
				  View v = indexlist.getChildAt(0);
				    int offset = (v == null) ? 0 : v.getTop();
				 // the menu is hidden on scroll in either direction
				 if (mPosition < position ||(mPosition == position && mOffset < offset)) {
				  menuContainer.hideMenu();
				 } else {
				  menuContainer.hideMenu();
				 }

			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {}
		});

		alphalist.setOnScrollListener(new OnScrollListener() {
			int mPosition=0;
			int mOffset=0;
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState){
				// Same behaviour for the letter list: a scroll-state change on it closes the menu,
				// with the position values read from indexlist.
				int position = indexlist.getFirstVisiblePosition();
				View v = indexlist.getChildAt(0);
				int offset = (v == null) ? 0 : v.getTop();
				// the menu is hidden on scroll in either direction
				if (mPosition < position ||(mPosition == position && mOffset < offset)) {
					menuContainer.hideMenu();
				} else {
					menuContainer.hideMenu();
				}
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {}
		});
	}
	private void openclosedropdown() {
		// Hides the menu only when it is open, so every menu action can call this before starting
		// its intent.
		if (menuContainer.getOpenClose().equalsIgnoreCase("open")) {
		menuContainer.hideMenu();
		if (menuContainer.getOpenClose().equalsIgnoreCase("close")) {
			morebutton
					.setBackgroundResource(R.drawable.more_tab_icon);
		} else
			morebutton
					.setBackgroundResource(R.drawable.more_tab_icon);
	}
	}

	@Override
	public void onBackPressed() {
		// An open dropdown takes the first back press; the rate/exit logic runs only when it is
		// closed.
		if (menuContainer.getOpenClose().equalsIgnoreCase("open")) {
			menuContainer.hideMenu();
			if (menuContainer.getOpenClose().equalsIgnoreCase("close")) {
				morebutton
						.setBackgroundResource(R.drawable.more_tab_icon);
			} else
				morebutton
						.setBackgroundResource(R.drawable.more_tab_icon);
		}
else
{

 // Once the stored setting equals "DontShow" or a rate-dialog button has set
 // showexitdialogstring to "show", the cached promo image is deleted and the exit panel toggled;
 // before that, the rate dialog opens.
 if ( notshowDilogString.equalsIgnoreCase(appsetting.getShowdialog())
		 || showexitdialogstring.equalsIgnoreCase("show"))
	{
		// Deleting the cached promo image makes LoadImage download again, since it reuses
		// image.jpg whenever that file decodes.
		File f = new File(cachedir, "image.jpg");
		if (f.exists()) {
			f.delete();
		}
		showExitDialog();
	}

	else
	{
		customrateDialog();

	}
}


	}

	private void managemydropdown() {
		// Must run before settingsWorks and before any listener that calls menuContainer.
		DropDowncontain = findViewById(R.id.dropdowncontainer);
		menuContainer = new DropDown(this, DropDowncontain);
		menuContainer.setOnbuttonListener(new DropDown.OndropDownButtonListener() {

			@Override
			public void onRatusClick() {

				openclosedropdown();
				Intent rateintent = new Intent(Intent.ACTION_VIEW);
				rateintent.setData(Uri.parse("market://details?id="
						+ getPackageName()));
				startActivity(rateintent);
			}

			@Override
			public void onMoreAppClick() {
				openclosedropdown();
				final String MARKET = "market://search?q=pub:\"ExampleDeveloper\"";
				Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(MARKET));
					startActivity(i);
			}

			@Override
			public void onFblikeClick() {
				openclosedropdown();
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
						.parse("https://www.facebook.com/examplepage"));
				startActivity(browserIntent);
			}

			@Override
			public void onInviteFriendsClick() {
				openclosedropdown();
				// The shared text is the store link for this app's own package; shareMsg appends
				// the app name.
				String myreciever = "https://play.google.com/store/apps/details?id="
						+ getPackageName();
				shareMsg(myreciever);
			}
		});

	}
	private void ListTypeSelections() {
		//setting visiblity
		searchlayout.setVisibility(View.VISIBLE);
		alphalist.setVisibility(View.VISIBLE);
		boysName();
		topbartitle.setText(getResources().getString(R.string.Boys_name));
	}
    //Choosing the Boys names
	private void boysName() {
		// Loads rows for the letter kept in AppSetting, which is reread each resume, so after a
		// letter tap later resumes show that letter's rows.
		indexArray = db.getbookindexinfo(appsetting.getAboy());
		titlebar.setBackgroundColor(Color.parseColor("#0084FF"));
		alphalist.setBackgroundColor(Color.parseColor("#80BEF7"));
		barline.setBackgroundColor(Color.parseColor("#FE0096"));
	}
private void shareMsg(String smsBody) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        // The body is the link, a newline, "Send from:", a newline, then the app name followed by
        // " by ExampleDeveloper".
        sharingIntent.putExtra(Intent.EXTRA_TEXT, smsBody+"\n"+"Send from:"+"\n"+getResources().getString(R.string.app_name)+" by ExampleDeveloper");
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

	private void customrateDialog() {
		final Dialog localDialog = new Dialog(this);
		// Not cancelable, so only the later and never buttons close it; the rate button saves the
		// choice and opens the store without dismissing the dialog.
		localDialog.setCancelable(false);
		localDialog.setContentView(R.layout.custom_rate);
		localDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		Button later=(Button)localDialog.findViewById(R.id.later);
		Button never=(Button)localDialog.findViewById(R.id.never);
		Button rateapp=(Button)localDialog.findViewById(R.id.rateapp);
		later.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// "ShowDialog" does not match notshowDilogString, so a new instance shows the rate
				// dialog again; setting showexitdialogstring lets this instance's next back press
				// reach the exit panel.
				appsetting.setShowdialog("ShowDialog");
				datamanager.storeAppSetting(appsetting);
				showexitdialogstring = "show";
				localDialog.cancel();
				localDialog.dismiss();
			}
		});
		never.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Storing "DontShow" sends every later back press straight to the exit panel, in
				// new instances as well.
				appsetting.setShowdialog("DontShow");//Setting the DontShow Dilog
				appsetting.setFalut("faltu");
				datamanager.storeAppSetting(appsetting);
				showexitdialogstring = "show";
				localDialog.cancel();
				localDialog.dismiss();
			}
		});
		rateapp.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				appsetting.setShowdialog("DontShow");//Setting the DontShow Dilog
				appsetting.setFalut("faltu");
				datamanager.storeAppSetting(appsetting);
				showexitdialogstring = "show";
				Intent rateintent = new Intent(Intent.ACTION_VIEW);
								rateintent.setData(Uri.parse("market://details?id="
										+ getPackageName()));
								startActivity(rateintent);
			}
		});
		localDialog.show();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stores the settings each time the screen leaves the foreground, in addition to the
		// stores made at letter taps and dialog buttons.
		datamanager.storeAppSetting(appsetting);
	}


	private void showExitDialog() {
		final LinearLayout backpress_layout= (LinearLayout)findViewById(R.id.backpress_linear);
		// A clickable view consumes touches, so taps on the panel do not reach the lists beneath
		// it.
		backpress_layout.setClickable(true);
		// Each call toggles the exit panel between shown and hidden.
		if (backpress_layout.getVisibility()==View.GONE)
		{
			backpress_layout.setVisibility(View.VISIBLE);
		}
		else
		{
			backpress_layout.setVisibility(View.GONE);
		}
		Button exit_btn=(Button) findViewById(R.id.exit_btn);
		Button more_btn=(Button)findViewById(R.id.more_btn);
		Button cancel_btn=(Button)findViewById(R.id.cancel_btn);
		// Listeners are set again on every toggle; each setOnClickListener replaces the previous
		// one, so a tap fires once.
		exit_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Finishes this activity only.
				finish();
			}
		});
		more_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				final String MARKET = "market://search?q=pub:\"ExampleDeveloper\"";
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(MARKET));
				startActivity(i);
			}
		});
		cancel_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				backpress_layout.setVisibility(View.GONE);
			}
		});

	}




	//Promotion app
	private ProgressDialog pDialog;
	private Bitmap bitmap;
	private ImageView img;
	private File cachedir;
	private View fav_click;
	public void Getting_Promoted_App_Data(){
		Random ran = new Random();
		// Picks a uniform random index into the current list; settingsWorks and the recursive call
		// below ensure the list is not empty.
		int x = ran.nextInt(promoted_apps_list.size());
		// An entry whose id is 47 is never used; it is dropped from this resume's list and another
		// random index is drawn from the rest, so a list of only such entries loads no image.
		if (promoted_apps_list.get(x).getId()==47)
		{
			promoted_apps_list.remove(x);
			if (promoted_apps_list.size()>0) {
				Getting_Promoted_App_Data();
			}
		}
		else
		{
			// Appends the chosen image path to the base URL reset in OBjectsCreations, and keeps
			// the package and link used when the promo image is tapped.
			image_url=image_url+promoted_apps_list.get(x).getImage_path();
			package_name_for_Rate=promoted_apps_list.get(x).getPacakge_name();
			link_more_apps=promoted_apps_list.get(x).getMore_apps_link();
				System.out.println("image url="+image_url);
				new LoadImage().execute(image_url);
			}
	}





	private Handler mHandler;

	private ServiceHandler serviceHandler;







	/**
	 * Background Async Task to Load Image by url
	 * */
	private class LoadImage extends AsyncTask<String, String, Bitmap> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The progress dialog is created but hidden, so no loading dialog appears;
			// onPostExecute dismisses it in both outcomes.
			pDialog = new ProgressDialog(CounterActivity.this);
			pDialog.setMessage("Loading ...");
			pDialog.hide();
			// CreateDir runs on the UI thread before doInBackground, which needs cachedir already
			// set.
			CreateDir();
		}

		protected Bitmap doInBackground(String... args) {
			File f = new File(cachedir, "image.jpg");
			System.out.println("cachedir path=" + f.getPath());
			//directly get image from cache store images in bitmap
			bitmap = BitmapFactory.decodeFile(f.getPath());
			if (bitmap != null) {
				return bitmap;
			} else {
				try {
					// On any failure the exception is printed and bitmap is returned as it stands,
					// possibly null.
					InputStream in = (InputStream) new URL(args[0]).getContent();
					bitmap = BitmapFactory.decodeStream(in);
					in.close();
					writeFile(bitmap, f);

				} catch (Exception e) {
					e.printStackTrace();
				}
				return bitmap;
			}
		}

		protected void onPostExecute(Bitmap image) {
			// A null image leaves the ImageView unchanged.
			if (image != null) {
				img.setImageBitmap(image);
				pDialog.dismiss();
			} else {
				pDialog.dismiss();
			}
		}
	}
	private void writeFile(Bitmap bmp, File f) {
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(f);
			// PNG ignores the quality value of 80. The file keeps the .jpg name, and BitmapFactory
			// reads it by content, not by extension.
			bmp.compress(Bitmap.CompressFormat.PNG, 80, out);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				// Closes the stream even when compress fails; errors from close are dropped.
				if (out != null) out.close();
			} catch (Exception ignore) {
			}
		}
	}
	public void CreateDir() {
		System.out.println("In Create directory");
		String state = Environment.getExternalStorageState();
		// Uses a PromotedApps folder at the external storage root when storage is mounted,
		// otherwise the app's internal cache dir, and creates the folder if it is missing.
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			File sdDir = Environment.getExternalStorageDirectory();
			cachedir = new File(sdDir, "PromotedApps");
		} else {
			cachedir = getCacheDir();
			System.out.println("In check of getting cache dir");

		}
		if (!cachedir.exists()) {
			cachedir.mkdirs();
			System.out.println("making directory");
		}
	}
	private void otherApplicationLink(String packagename) {
			final PackageManager manager = getPackageManager();
		try {
			Intent i =manager.getLaunchIntentForPackage(packagename);
			// getLaunchIntentForPackage returns null for a package that is not installed or has no
			// launcher entry; throwing here sends that case to the same store fallback.
			if (i == null) {
				throw  new PackageManager.NameNotFoundException();
			}
			i.addCategory(Intent.CATEGORY_LAUNCHER);
			startActivity(i);
		} catch (PackageManager.NameNotFoundException e) {
			// Opens the store page only when ServiceHandler reports a connection; offline, a toast
			// asks the user to check the network.
			if (serviceHandler.isOnline()) {
				final Intent rateintent = new Intent(
						Intent.ACTION_VIEW);
				rateintent.setData(Uri.parse("market://details?id="
						+ packagename));
				startActivity(rateintent);
			} else {
				Toast.makeText(this, getResources().getString(R.string.please_check_yournetwork_connection), Toast.LENGTH_LONG).show();
			}
		}
	}
	private AdView adview_dialog;
}
