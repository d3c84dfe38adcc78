/*
 * Tests that the splash screen runs without a title bar and hands over to MainActivity from a
 * background thread after its duration, or sooner once its running flag is cleared.
 */
package com.elrotro.MMAUFCTraining;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	/** Waits for the splash thread to start the next screen; null when it did not in time. */
	private static Intent awaitStart(SplashActivity splash, long timeoutMs) throws InterruptedException {
		Intent next = null;
		// Polls every 20 ms because the start comes from another thread that idling the main
		// looper cannot drive; a 15000 ms limit allows up to 750 polls.
		for (long waited = 0; next == null && waited < timeoutMs; waited += 20) {
			Thread.sleep(20);
			next = shadowOf(splash).getNextStartedActivity();
		}
		return next;
	}

	@Test
	public void showsUntitledThenOpensMainActivityAfterItsDuration() throws InterruptedException {
		long started = System.currentTimeMillis();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertTrue(splash.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertNull(splash.getActionBar());

		Intent next = awaitStart(splash, 15000);
		// The hand-over must not come before 2000 ms have passed since the start.
		assertTrue(System.currentTimeMillis() - started >= 2000);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void stoppingEndsTheWaitEarly() throws InterruptedException {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// A duration far past the wait below, so only stopping can end it.
		splash.splashDurationMs = 600000;
		// Both fields are set after setup, so the waiting thread has to read them while it waits,
		// not only once at start.
		splash.running = false;
		assertNotNull(awaitStart(splash, 15000));
		assertTrue(splash.isFinishing());
	}
}
