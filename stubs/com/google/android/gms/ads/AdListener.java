/*
 * Stand-in for the Google Mobile Ads SDK's AdListener, which no registry here serves: the
 * callbacks that InterstitialAd reports to, each doing nothing unless overridden.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}
}
