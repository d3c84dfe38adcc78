package com.elrotro.MMAUFCTraining;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsActivityTest {

	@Test
	public void showsTheLoadedAdAndFinishesWhenItCloses() {
		// The ad answers on the main thread, which setup runs: it loads, is shown, then closes.
		AdsActivity activity = Robolectric.buildActivity(AdsActivity.class).setup().get();
		assertFalse(activity.interstitialAd.isLoaded());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void finishesWhenTheAdFailsToLoad() {
		MainActivityTest.goOffline();
		AdsActivity activity = Robolectric.buildActivity(AdsActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}
}
