package com.elrotro.MMAUFCTraining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.SearchView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

	/** The platform's answer to a query submitted in a search view. */
	private static ActivityController<SearchActivity> submit(String query) {
		Intent search = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query);
		ActivityController<SearchActivity> controller =
				Robolectric.buildActivity(SearchActivity.class, search).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	private static WebView webView(SearchActivity activity) {
		return activity.findViewById(R.id.webView);
	}

	@Test
	public void submittedQueryShowsItsResults() {
		SearchActivity activity = submit("mma tips & tricks").get();
		ActionBar bar = activity.getActionBar();
		assertEquals("mma tips & tricks", bar.getTitle());
		assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
		assertEquals(MainActivityTest.SITE + "?q=mma+tips+%26+tricks",
				shadowOf(webView(activity)).getLastLoadedUrl());
		assertTrue(activity.loadingDialog.isShowing());

		assertNotNull(ReflectionHelpers.getField(activity.findViewById(R.id.ad), "request"));
		InterstitialAd interstitial = ReflectionHelpers.getField(activity, "interstitialAd");
		assertTrue(interstitial.isLoaded());
	}

	@Test
	public void offlineShowsOnlyTheErrorDialog() {
		MainActivityTest.goOffline();
		ActivityController<SearchActivity> controller = submit("guard");
		SearchActivity activity = controller.get();
		MainActivityTest.assertConnectionErrorDialog();
		assertEquals("guard", activity.getActionBar().getTitle());
		assertNull(shadowOf(webView(activity)).getLastLoadedUrl());
		assertNull(activity.loadingDialog);

		controller.pause().stop().destroy();
		assertTrue(activity.isDestroyed());
	}

	@Test
	public void progressAndLinksWorkAsOnTheMainScreen() {
		SearchActivity activity = submit("clinch").get();
		WebView webView = webView(activity);
		SearchChromeClient chrome = (SearchChromeClient) shadowOf(webView).getWebChromeClient();
		chrome.onProgressChanged(webView, 7);
		assertEquals("7 % Loaded", MainActivityTest.progressMessage(activity.loadingDialog));
		chrome.onProgressChanged(webView, 100);
		assertFalse(activity.loadingDialog.isShowing());

		SearchWebViewClient client = (SearchWebViewClient) shadowOf(webView).getWebViewClient();
		assertTrue(client.shouldOverrideUrlLoading(webView, MainActivityTest.SITE + "clinch"));
		assertEquals(MainActivityTest.SITE + "clinch", shadowOf(webView).getLastLoadedUrl());
		MainActivityTest.goOffline();
		client.shouldOverrideUrlLoading(webView, MainActivityTest.SITE + "sprawl");
		assertEquals(MainActivityTest.SITE + "clinch", shadowOf(webView).getLastLoadedUrl());
		assertEquals("No Network Connection!!!", ShadowToast.getTextOfLatestToast());
		MainActivityTest.assertConnectionErrorDialog();
	}

	@Test
	public void actionBarHoldsTheSearchView() {
		SearchActivity activity = submit("knees").get();
		MenuItem search = shadowOf(activity).getOptionsMenu().findItem(R.id.action_search);
		assertTrue(search.getActionView() instanceof SearchView);
		assertTrue(activity.onOptionsItemSelected(search));
	}

	@Test
	public void backAndUpOpenTheMainScreen() {
		SearchActivity back = submit("jab").get();
		back.onBackPressed();
		assertEquals(MainActivity.class.getName(),
				shadowOf(back).getNextStartedActivity().getComponent().getClassName());
		assertTrue(back.isFinishing());

		SearchActivity up = submit("cross").get();
		up.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		assertEquals(MainActivity.class.getName(),
				shadowOf(up).getNextStartedActivity().getComponent().getClassName());
		assertTrue(up.isFinishing());
	}
}
