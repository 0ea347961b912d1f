/*
 * Holds the context given at construction to ask ConnectivityManager for the active network.
 */
package com.JaldaTix.database;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ServiceHandler {
	private final Context context;

	public ServiceHandler(Context context) {
		this.context = context;
	}

	// True when the device has a connected network.
	public boolean isOnline() {
		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when no network is active; that case returns false
		// rather than throwing.
		return info != null && info.isConnected();
	}
}
