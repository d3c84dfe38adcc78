/*
 * Robolectric tests for MainActivity, the app's WebView screen: online and offline start, page
 * progress, link taps, the Back key and the search item. Its static helpers serve the other test
 * classes of the package too: goOffline changes the connectivity shadow that NetworkUtils reads,
 * and the rest check or drive the dialogs those activities show. Fields such as loadingDialog and
 * quitInterstitialAd are read directly, so they must stay visible to the package.
 */
package com.elrotro.MMAUFCTraining;

import static org.junit.Assert.*;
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
	/**
	 * Base URL that the tests expect the site to load from; SearchActivityTest appends paths and
	 * queries to it.
	 */
	static final String SITE = "http://site.example/mma-ufc-training/";
	/**
	 * One key-down event reused by several presses.
	 */
	private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

	static void goOffline() {
		// Clearing the active network makes getActiveNetworkInfo return null, so NetworkUtils
		// reports no network for every later check in the same test.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	static void assertConnectionErrorDialog() {
		// Reads only the most recent alert dialog, so it must run right after the step that should
		// show the error; any later dialog would hide it.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Internet Connection Error", shadowOf(dialog).getTitle());
		assertEquals("Please connect to working Internet connection", shadowOf(dialog).getMessage());
		assertEquals(R.drawable.fail, shadowOf(dialog).getIconId());
	}

	static String progressMessage(ProgressDialog dialog) {
		// Reads the message view itself because ProgressDialog has a setter for its message but no
		// getter.
		return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
	}

	static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Button clicks post their work to the main looper; idling it runs the listener and the
		// dismiss before the caller checks state.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void onlineLoadsTheSiteTheBannerAndTheAds() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		WebView webView = activity.findViewById(R.id.webView);
		// The default shadow network is connected, so onCreate loads the site straight away.
		assertEquals(SITE, shadowOf(webView).getLastLoadedUrl());
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		// LOAD_CACHE_ELSE_NETWORK uses a cached page even when stale and goes to the network only
		// without a cache entry.
		assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, webView.getSettings().getCacheMode());
		assertEquals("Loading...", shadowOf(activity.loadingDialog).getTitle());
		assertTrue(activity.loadingDialog.isShowing());

		Object banner = activity.findViewById(R.id.ad);
		// A non-null request field shows the banner was asked to load; after destroy the same
		// field must be null again.
		assertNotNull(ReflectionHelpers.getField(banner, "request"));
		// The startup interstitial was shown once loaded; the quit one stays loaded for Back.
		assertFalse(ReflectionHelpers.<InterstitialAd>getField(activity, "interstitialAd").isLoaded());
		// The quit ad is loaded ahead of time so that Back can show it at once.
		assertTrue(activity.quitInterstitialAd.isLoaded());

		controller.pause().stop().destroy();
		assertNull(ReflectionHelpers.getField(banner, "request"));
	}

	@Test
	public void offlineShowsOnlyTheErrorDialogAndStillCloses() {
		// Going offline before setup means onCreate already sees no network.
		goOffline();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		assertConnectionErrorDialog();
		// Nothing was loaded and neither the loading dialog nor the quit ad was created, so
		// destroy below must cope with those nulls.
		assertNull(shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
		assertNull(activity.loadingDialog);
		assertNull(activity.quitInterstitialAd);
		controller.pause().stop().destroy();
	}

	@Test
	public void progressUpdatesTheDialogThenDismissesIt() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		WebView webView = activity.findViewById(R.id.webView);
		// Calling the registered client directly imitates the WebView reporting progress.
		MainChromeClient client = (MainChromeClient) shadowOf(webView).getWebChromeClient();
		// 98 keeps the dialog open showing its percentage while 99 dismisses it, so the cut-off
		// lies between them.
		client.onProgressChanged(webView, 98);
		assertEquals("98 % Loaded", progressMessage(activity.loadingDialog));
		assertTrue(activity.loadingDialog.isShowing());
		client.onProgressChanged(webView, 99);
		assertFalse(activity.loadingDialog.isShowing());
	}

	@Test
	public void tappedLinkLoadsOnlineAndIsDroppedOffline() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		WebView webView = activity.findViewById(R.id.webView);
		MainWebViewClient client = (MainWebViewClient) shadowOf(webView).getWebViewClient();
		// true means the client handles the URL by loading it in the same WebView instead of
		// leaving it to the platform.
		assertTrue(client.shouldOverrideUrlLoading(webView, SITE + "drills"));
		assertEquals(SITE + "drills", shadowOf(webView).getLastLoadedUrl());

		goOffline();
		// Offline the tap is still claimed but nothing loads: the last URL stays at drills, and a
		// toast and the error dialog appear.
		assertTrue(client.shouldOverrideUrlLoading(webView, SITE + "gear"));
		assertEquals(SITE + "drills", shadowOf(webView).getLastLoadedUrl());
		assertEquals("No Network Connection!!!", ShadowToast.getTextOfLatestToast());
		assertConnectionErrorDialog();
	}

	@Test
	public void backWalksHistoryThenAsksBeforeQuitting() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		WebView webView = activity.findViewById(R.id.webView);
		// The pages' own loads fill the history.
		shadowOf(webView).pushEntryToHistory(SITE);
		shadowOf(webView).pushEntryToHistory(SITE + "drills");
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
		assertEquals(1, shadowOf(webView).getGoBackInvocations());
		// The loading ProgressDialog from setup is an AlertDialog, so a latest dialog exists; its
		// title shows that no quit prompt came up.
		assertNotEquals("Quit application", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

		// A whole press, down and up, leaves the screen open behind the question.
		activity.dispatchKeyEvent(BACK);
		// After one goBack nothing is left behind in the history, so this press reaches the quit
		// prompt, and the up half must not finish the activity.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(activity.isFinishing());
		AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Quit application", shadowOf(quit).getTitle());
		assertEquals("Are you really sure?", shadowOf(quit).getMessage());
		// The negative button dismisses the prompt and keeps the activity running.
		click(quit, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());

		// A new press asks again; the positive button shows the quit interstitial, which is then
		// no longer loaded, and finishes the activity.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertFalse(activity.quitInterstitialAd.isLoaded());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void actionBarHoldsTheSearchView() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// getOptionsMenu gives the menu the activity created during setup.
		MenuItem search = shadowOf(activity).getOptionsMenu().findItem(R.id.action_search);
		assertTrue(search.getActionView() instanceof SearchView);
		// Selecting the search item is reported as handled.
		assertTrue(activity.onOptionsItemSelected(search));
	}
}
