/*
 * Checks that AdsActivity finishes itself in both outcomes: after its interstitial loads, shows
 * and closes, and when no network is available.
 */
package com.elrotro.MMAUFCTraining;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsActivityTest {

	@Test
	public void showsTheLoadedAdAndFinishesWhenItClosesOrFails() {
		// The ad answers on the main thread, which setup runs: it loads, is shown, then closes.
		AdsActivity shown = Robolectric.buildActivity(AdsActivity.class).setup().get();
		assertFalse(shown.interstitialAd.isLoaded());
		assertTrue(shown.isFinishing());

		// goOffline changes the application's shared connectivity shadow, so the next activity
		// built sees no network.
		MainActivityTest.goOffline();
		assertTrue(Robolectric.buildActivity(AdsActivity.class).setup().get().isFinishing());
	}
}
