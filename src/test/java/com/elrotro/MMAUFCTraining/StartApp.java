/*
 * Launches the app as a launcher would and prints what each screen shows, following the first
 * screen's hand-over to the next. It resolves the launcher activity from the app's manifest,
 * builds it with Robolectric, waits up to 10 s for the intent it starts, then builds that screen
 * as well.
 */
package com.elrotro.MMAUFCTraining;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a launcher would and prints what the screen then shows. Not part of the test
 * run: the README's start command runs it alone.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// setPackage limits resolution to this app, so no launcher activity of another package can
		// be picked.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(launch, 0);
		// The resolved class is put on the intent so the activity gets the same component a
		// launcher would send.
		launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
		Activity screen = Robolectric.buildActivity(
				Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch)
				.setup().get();
		show(screen);

		// The splash hands over from its own thread; wait for it as a user would.
		Intent next = null;
		// Polls every 100 ms for up to 10000 ms, at most 100 checks, because the start comes from
		// another thread.
		for (int waited = 0; next == null && waited < 10000; waited += 100) {
			Thread.sleep(100);
			next = shadowOf(screen).getNextStartedActivity();
		}
		if (next == null) {
			// Fails with the launcher class name when the first screen never hands over.
			throw new AssertionError(launcher.activityInfo.name + " started nothing");
		}
		System.out.println("finished: " + screen.isFinishing());
		screen = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
				.setup().get();
		// Idling runs the work the new screen posted to the main thread before its state is
		// printed.
		shadowOf(Looper.getMainLooper()).idle();
		show(screen);
	}

	private static void show(Activity screen) {
		System.out.println("activity: " + screen.getClass().getName());
		WebView webView = screen.findViewById(R.id.webView);
		if (webView != null) {
			System.out.println("url: " + shadowOf(webView).getLastLoadedUrl());
		}
		// Only the latest dialog is printed, and only while showing; some dialogs have no message
		// view, hence the null check.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			TextView message = dialog.findViewById(android.R.id.message);
			System.out.println("dialog: " + shadowOf(dialog).getTitle()
					+ " / " + (message == null ? "" : message.getText()));
		}
	}
}
