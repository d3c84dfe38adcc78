/*
 * Decides the ad screen's outcome: it shows the interstitial once loaded, and finishes the
 * activity when loading fails or after the user closes the ad.
 */
package com.elrotro.MMAUFCTraining;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class AdsActivityListener extends AdListener {
	final AdsActivity activity;

	AdsActivityListener(AdsActivity adsActivity) {
		this.activity = adsActivity;
	}

	@Override
	public void onAdLoaded() {
		if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        }
		else {
            Log.d("ExampleTag", "Interstitial ad was not ready to be shown.");  
        }
	}
	
	@Override
	public void onAdFailedToLoad(int errorCode) {
        activity.finish();
    }
	
	@Override
	public void onAdClosed(){ 
        activity.finish();
    }
}
