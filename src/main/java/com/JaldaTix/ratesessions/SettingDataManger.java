/*
 * Keeps AppSetting's three strings and two bookmark ids in the private "appsetting" preferences;
 * when never stored, the letter reads as "A" and the other two strings as null.
 */
package com.JaldaTix.ratesessions;

import android.content.Context;
import android.content.SharedPreferences;

// Keeps AppSetting and the bookmarks in SharedPreferences.
public class SettingDataManger {
	private final SharedPreferences prefs;

	public SettingDataManger(Context context) {
		prefs = context.getSharedPreferences("appsetting", Context.MODE_PRIVATE);
	}

	public AppSetting getAppSetting() {
		AppSetting setting = new AppSetting();
		setting.setAboy(prefs.getString("aboy", "A"));
		setting.setShowdialog(prefs.getString("showdialog", null));
		setting.setFalut(prefs.getString("falut", null));
		return setting;
	}

	public void storeAppSetting(AppSetting setting) {
		// apply saves in the background, but readers of these preferences see the new values at
		// once; putString with null removes the key.
		prefs.edit().putString("aboy", setting.getAboy()).putString("showdialog", setting.getShowdialog())
				.putString("falut", setting.getFalut()).apply();
	}

	public void setTopicBookmark(int id) {
		prefs.edit().putInt("topicbookmark", id).apply();
	}

	public void setfavBookmark(int id) {
		prefs.edit().putInt("favbookmark", id).apply();
	}
}
