/*
 * Shows an interstitial ad on a screen of its own. onCreate starts loading the ad, and
 * AdsActivityListener shows it once it is loaded and finishes this activity when loading fails or
 * the ad is closed.
 */
package com.elrotro.MMAUFCTraining;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdsActivity extends Activity {
	InterstitialAd interstitialAd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ads);
	
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.admob_publisher_interstitial_id));
			
		// The emulator is marked as a test device for this request.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new AdsActivityListener(this));
	}
	
}
