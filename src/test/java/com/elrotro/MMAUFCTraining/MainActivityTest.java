package com.elrotro.MMAUFCTraining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	static final String SITE = "http://site.example/mma-ufc-training/";

	static void goOffline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	static void assertConnectionErrorDialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Internet Connection Error", shadowOf(dialog).getTitle());
		assertEquals("Please connect to working Internet connection", shadowOf(dialog).getMessage());
		assertEquals(R.drawable.fail, shadowOf(dialog).getIconId());
	}

	static String progressMessage(ProgressDialog dialog) {
		return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
	}

	private static MainActivity start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void onlineLoadsTheSiteTheBannerAndTheAds() {
		MainActivity activity = start();
		WebView webView = activity.findViewById(R.id.webView);

		assertEquals(SITE, shadowOf(webView).getLastLoadedUrl());
		WebSettings settings = webView.getSettings();
		assertTrue(settings.getJavaScriptEnabled());
		assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, settings.getCacheMode());
		assertTrue(shadowOf(webView).getWebViewClient() instanceof MainWebViewClient);
		assertTrue(shadowOf(webView).getWebChromeClient() instanceof MainChromeClient);

		assertTrue(activity.loadingDialog.isShowing());
		assertEquals("Loading...", shadowOf(activity.loadingDialog).getTitle());

		AdView banner = activity.findViewById(R.id.ad);
		assertNotNull(ReflectionHelpers.getField(banner, "request"));
		// The startup interstitial was shown once loaded; the quit one is kept loaded for Back.
		InterstitialAd startup = ReflectionHelpers.getField(activity, "interstitialAd");
		assertFalse(startup.isLoaded());
		assertTrue(activity.quitInterstitialAd.isLoaded());
	}

	@Test
	public void offlineShowsOnlyTheErrorDialogAndStillCloses() {
		goOffline();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		shadowOf(Looper.getMainLooper()).idle();

		assertConnectionErrorDialog();
		assertNull(shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
		assertNull(activity.loadingDialog);
		assertNull(activity.quitInterstitialAd);

		controller.pause().stop().destroy();
		assertTrue(activity.isDestroyed());
	}

	@Test
	public void destroyReleasesTheBanner() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		AdView banner = controller.get().findViewById(R.id.ad);
		controller.pause().stop().destroy();
		assertNull(ReflectionHelpers.getField(banner, "request"));
	}

	@Test
	public void progressUpdatesTheDialogThenDismissesIt() {
		MainActivity activity = start();
		WebView webView = activity.findViewById(R.id.webView);
		MainChromeClient client = (MainChromeClient) shadowOf(webView).getWebChromeClient();

		client.onProgressChanged(webView, 42);
		assertEquals("42 % Loaded", progressMessage(activity.loadingDialog));
		client.onProgressChanged(webView, 98);
		assertTrue(activity.loadingDialog.isShowing());
		client.onProgressChanged(webView, 99);
		assertFalse(activity.loadingDialog.isShowing());
	}

	@Test
	public void tappedLinkLoadsOnlineAndIsDroppedOffline() {
		MainActivity activity = start();
		WebView webView = activity.findViewById(R.id.webView);
		MainWebViewClient client = (MainWebViewClient) shadowOf(webView).getWebViewClient();

		assertTrue(client.shouldOverrideUrlLoading(webView, SITE + "drills"));
		assertEquals(SITE + "drills", shadowOf(webView).getLastLoadedUrl());

		goOffline();
		assertTrue(client.shouldOverrideUrlLoading(webView, SITE + "gear"));
		assertEquals(SITE + "drills", shadowOf(webView).getLastLoadedUrl());
		assertEquals("No Network Connection!!!", ShadowToast.getTextOfLatestToast());
		assertConnectionErrorDialog();
	}

	@Test
	public void backGoesBackInHistory() {
		MainActivity activity = start();
		WebView webView = activity.findViewById(R.id.webView);
		// The pages' own loads fill the history.
		shadowOf(webView).pushEntryToHistory(SITE);
		shadowOf(webView).pushEntryToHistory(SITE + "drills");
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();

		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(1, shadowOf(webView).getGoBackInvocations());
		assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void backWithoutHistoryAsksBeforeQuitting() {
		MainActivity activity = start();
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Quit application", shadowOf(quit).getTitle());
		assertEquals("Are you really sure?", shadowOf(quit).getMessage());

		quit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());

		InterstitialAd quitAd = activity.quitInterstitialAd;
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(quitAd.isLoaded());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void actionBarHoldsTheSearchView() {
		MainActivity activity = start();
		MenuItem search = shadowOf(activity).getOptionsMenu().findItem(R.id.action_search);
		assertTrue(search.getActionView() instanceof SearchView);
		assertTrue(activity.onOptionsItemSelected(search));
	}
}
