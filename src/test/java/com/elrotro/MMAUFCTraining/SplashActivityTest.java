package com.elrotro.MMAUFCTraining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	private static Intent awaitStart(SplashActivity splash, long timeoutMs) throws InterruptedException {
		Intent next = null;
		for (long waited = 0; next == null && waited < timeoutMs; waited += 20) {
			Thread.sleep(20);
			next = shadowOf(splash).getNextStartedActivity();
		}
		return next;
	}

	@Test
	public void showsUntitledThenOpensMainActivityAfterItsDuration() throws InterruptedException {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertTrue(splash.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertNull(splash.getActionBar());

		long started = System.currentTimeMillis();
		Intent next = awaitStart(splash, 5000);
		assertNotNull(next);
		assertTrue(System.currentTimeMillis() - started >= 1500);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void stoppingEndsTheWaitEarly() throws InterruptedException {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		splash.running = false;
		// Well before the 2000 ms duration.
		assertNotNull(awaitStart(splash, 1000));
		assertTrue(splash.isFinishing());
	}
}
