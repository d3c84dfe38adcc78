/*
 * Robolectric tests for SearchActivity, which is started with an ACTION_SEARCH intent carrying the
 * query: it titles its bar with the query, loads the site's results in a WebView, shows loading
 * progress and goes back to MainActivity on Back or Up. It reuses MainActivityTest's helpers for
 * the network, the error dialog and the progress text.
 */
package com.elrotro.MMAUFCTraining;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.SearchView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

	/** The platform's answer to a query submitted in a search view. */
	private static ActivityController<SearchActivity> submit(String query) {
		// SearchManager.QUERY is the extra that a search submission carries, so setup gets the
		// same input as a real search.
		Intent search = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query);
		return Robolectric.buildActivity(SearchActivity.class, search).setup();
	}

	private static void assertOpensMainActivity(Activity activity) {
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void submittedQueryShowsItsResults() {
		SearchActivity activity = submit("mma tips & tricks").get();
		ActionBar bar = activity.getActionBar();
		assertEquals("mma tips & tricks", bar.getTitle());
		// Up is offered because home-as-up is among the bar's display options.
		assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		WebView webView = activity.findViewById(R.id.webView);
		// The query is form-encoded: spaces become + and & becomes %26, so mma tips & tricks gives
		// q=mma+tips+%26+tricks.
		assertEquals(MainActivityTest.SITE + "?q=mma+tips+%26+tricks", shadowOf(webView).getLastLoadedUrl());
		assertNotNull(ReflectionHelpers.getField(activity.findViewById(R.id.ad), "request"));
		// Here the interstitial is still loaded after setup, unlike MainActivity's startup ad.
		assertTrue(ReflectionHelpers.<InterstitialAd>getField(activity, "interstitialAd").isLoaded());

		MenuItem search = shadowOf(activity).getOptionsMenu().findItem(R.id.action_search);
		assertTrue(search.getActionView() instanceof SearchView);
		assertTrue(activity.onOptionsItemSelected(search));
	}

	@Test
	public void offlineShowsOnlyTheErrorDialog() {
		MainActivityTest.goOffline();
		ActivityController<SearchActivity> controller = submit("guard");
		SearchActivity activity = controller.get();
		MainActivityTest.assertConnectionErrorDialog();
		// Offline the bar still shows the query, while nothing is loaded and no loading dialog
		// exists.
		assertEquals("guard", activity.getActionBar().getTitle());
		assertNull(shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
		assertNull(activity.loadingDialog);
		// Destroying with a null loading dialog must not throw.
		controller.pause().stop().destroy();
	}

	@Test
	public void progressAndTappedLinks() {
		SearchActivity activity = submit("clinch").get();
		WebView webView = activity.findViewById(R.id.webView);
		SearchChromeClient chrome = (SearchChromeClient) shadowOf(webView).getWebChromeClient();
		// 7 shows its percentage, and 100 dismisses the dialog.
		chrome.onProgressChanged(webView, 7);
		assertEquals("7 % Loaded", MainActivityTest.progressMessage(activity.loadingDialog));
		chrome.onProgressChanged(webView, 100);
		assertFalse(activity.loadingDialog.isShowing());

		SearchWebViewClient client = (SearchWebViewClient) shadowOf(webView).getWebViewClient();
		// Online the tapped URL loads in the same WebView; offline the page stays at clinch and
		// the error dialog appears.
		client.shouldOverrideUrlLoading(webView, MainActivityTest.SITE + "clinch");
		assertEquals(MainActivityTest.SITE + "clinch", shadowOf(webView).getLastLoadedUrl());
		MainActivityTest.goOffline();
		client.shouldOverrideUrlLoading(webView, MainActivityTest.SITE + "sprawl");
		assertEquals(MainActivityTest.SITE + "clinch", shadowOf(webView).getLastLoadedUrl());
		MainActivityTest.assertConnectionErrorDialog();
	}

	@Test
	public void backAndUpOpenTheMainScreen() {
		SearchActivity back = submit("jab").get();
		// Back and Up, android.R.id.home, both start MainActivity and finish this screen.
		back.onBackPressed();
		assertOpensMainActivity(back);

		SearchActivity up = submit("cross").get();
		up.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		assertOpensMainActivity(up);
	}
}
