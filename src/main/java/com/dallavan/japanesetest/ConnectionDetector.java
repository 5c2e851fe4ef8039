/*
 * Wraps ConnectivityManager to answer one question: is there an active network that reports itself
 * connected.
 */
package com.dallavan.japanesetest;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected active network.
 */
public final class ConnectionDetector {
	private final Context context;

	public ConnectionDetector(Context context) {
		this.context = context;
	}

	public final boolean isConnected() {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// No active network gives null, which counts as offline; MainScreenTest relies on exactly
		// this case.
		return info != null && info.isConnected();
	}
}
