/*
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd, which no registry here serves. As the
 * SDK does, loadAd answers later on the main thread: the ad loads when an ad unit id is set and a
 * network is connected, else the listener hears onAdFailedToLoad. There is nothing to draw, so a
 * shown ad closes at once and the listener hears onAdClosed.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Nothing is fetched: loadAd ignores its AdRequest, and success rests only on a non-empty ad unit
 * id and a connected network. show never calls onAdOpened, which the SDK calls before onAdClosed.
 */
public final class InterstitialAd {
	private static final int ERROR_CODE_INVALID_REQUEST = 1;
	private static final int ERROR_CODE_NETWORK_ERROR = 2;

	private final Context context;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private String adUnitId;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.listener = adListener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void loadAd(AdRequest adRequest) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (adUnitId == null || adUnitId.isEmpty()) {
					failed(ERROR_CODE_INVALID_REQUEST);
				} else if (!isOnline()) {
					failed(ERROR_CODE_NETWORK_ERROR);
				} else {
					loaded = true;
					if (listener != null) {
						listener.onAdLoaded();
					}
				}
			}
		});
	}

	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onAdClosed();
				}
			}
		});
	}

	private void failed(int errorCode) {
		loaded = false;
		if (listener != null) {
			listener.onAdFailedToLoad(errorCode);
		}
	}

	private boolean isOnline() {
		ConnectivityManager connectivityManager =
				(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
		return activeNetwork != null && activeNetwork.isConnected();
	}
}
