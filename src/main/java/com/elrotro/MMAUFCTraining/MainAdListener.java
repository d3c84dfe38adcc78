/*
 * Shows MainActivity's startup interstitial as soon as it finishes loading.
 */
package com.elrotro.MMAUFCTraining;

import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener {
	final MainActivity activity;

	MainAdListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void onAdLoaded() {
		activity.showInterstitial();
	}
}
