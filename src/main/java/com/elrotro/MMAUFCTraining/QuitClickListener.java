package com.elrotro.MMAUFCTraining;

import android.content.DialogInterface;

/**
 * Positive button of the quit dialog in MainActivity.
 */
class QuitClickListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	QuitClickListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// the ad is not created when the app started offline
		if (activity.quitInterstitialAd != null && activity.quitInterstitialAd.isLoaded()) {
			activity.quitInterstitialAd.show();
        }
		// finish() runs whether or not an ad was shown.
		activity.finish();
	}
}
