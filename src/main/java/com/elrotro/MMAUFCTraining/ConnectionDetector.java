/*
 * Binds a context once so callers can ask about connectivity repeatedly; each call goes to
 * NetworkUtils and nothing is cached.
 */
package com.elrotro.MMAUFCTraining;

import android.content.Context;

public class ConnectionDetector {
	private final Context context;

	public ConnectionDetector(Context context) {
		this.context = context;
	}

	public boolean isConnected() {
		return NetworkUtils.isNetworkAvailable(context);
	}
}
