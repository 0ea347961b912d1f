// Stand-in for the analytics library's Tracker: it keeps the hits it is given and sends nothing.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Tracker {
	public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

	public void setScreenName(String screenName) {
	}

	public void enableAdvertisingIdCollection(boolean enabled) {
	}

	public void send(Map<String, String> hit) {
		hits.add(hit);
	}
}
