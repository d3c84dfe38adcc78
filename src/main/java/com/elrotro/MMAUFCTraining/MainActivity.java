/*
 * Hosts a WebView for the training site, plus a banner ad and two interstitials. onCreate checks
 * connectivity first: offline it only shows an error dialog, leaving the WebView unconfigured and
 * every ad field null. Online it enables scripting, zoom and caching, attaches clients that report
 * progress into loadingDialog and check the network before each navigation, then loads the start
 * page and the ads. The first interstitial is shown as soon as MainAdListener reports it loaded,
 * while quitInterstitialAd is kept for the quit dialog. Back walks the page history and asks
 * before quitting.
 */
package com.elrotro.MMAUFCTraining;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

@SuppressLint("NewApi")
public class MainActivity extends Activity {
    
    /**
	 * Called on returning from previous activity
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		
    }
    
    private AdView adView;
    private WebView webView;
    private RelativeLayout mainLayout;
	private InterstitialAd interstitialAd;
	/**
	 * Package-visible so QuitClickListener can show it; it stays null when the activity started
	 * offline.
	 */
	InterstitialAd quitInterstitialAd;
	private AdView bottomAdView;
	public boolean adsEnabled=true;
	public boolean confirmExit=true;
	/**
	 * Read by MainChromeClient, which checks for null because the offline branch never creates it.
	 */
	ProgressDialog loadingDialog;
	
	/**
	 * Reached only through MainAdListener, which is attached in the online branch, so
	 * interstitialAd is set by then; isLoaded prevents showing an ad that is not ready.
	 */
	public void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
	
	public void showToast(String message) {
		Toast msg = Toast.makeText(this, message, Toast.LENGTH_LONG);
		msg.show();
	}
	
	/**
	 * Used by onCreate and MainWebViewClient.
	 */
	DialogHelper dialogHelper = new DialogHelper();
	
	
	/**
	 * Called then the activity is first created.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		//Set our view from the "main" layout resource

		mainLayout = (RelativeLayout) findViewById(R.id.main_layout);
		webView = (WebView) findViewById(R.id.webView);
		
		// Check Internet Connection
		ConnectionDetector cd = new ConnectionDetector(getApplicationContext());
		// Offline at startup: only the error dialog is shown, and nothing is loaded until the
		// activity is created again.
		if(!cd.isConnected()){
			dialogHelper.showDialog(MainActivity.this, "Internet Connection Error",
					"Please connect to working Internet connection", false);
		} else {
			
			interstitialAd = new InterstitialAd(this);
	        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));
	        
	        AdRequest adRequest = new AdRequest.Builder().build();
	        interstitialAd.loadAd(adRequest);
	        interstitialAd.setAdListener(new MainAdListener(this));
	        
	        webView.getSettings().setJavaScriptEnabled(true); 
            webView.getSettings().setSupportZoom(true); 
            webView.getSettings().setBuiltInZoomControls(true);
            // Cached copies are used even when stale, and the network is used only on a cache
            // miss.
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webView.getSettings().setDomStorageEnabled(true);
         
            // 1024*1024*16 = 16,777,216 bytes, a 16 MiB limit for the app cache.
            webView.getSettings().setAppCacheMaxSize(1024*1024*16);
            webView.getSettings().setAllowFileAccess(false);
            webView.getSettings().setAppCacheEnabled(true);
            
            
            // These clients read loadingDialog and dialogHelper back from this activity.
            webView.setWebChromeClient(new MainChromeClient(this));
            webView.setWebViewClient(new MainWebViewClient(this));
            
            
            // The app cache is kept in this app's private cache directory.
            String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();  
            webView.getSettings().setAppCachePath(appCachePath);  
         
            //initialize loading dialog
            loadingDialog = ProgressDialog.show(webView.getContext(),"Loading...", "Loading...");
            // The dialog is created before loadUrl so the first progress callbacks have a dialog
            // to update.
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            
            webView.loadUrl("http://site.example/mma-ufc-training/");
            bottomAdView = (AdView) findViewById(R.id.ad);
            AdRequest desiredRequest = new AdRequest.Builder()
		    .build();
            bottomAdView.loadAd(desiredRequest);
            

            
            //Show admob interstetial ad when quit
            quitInterstitialAd = new InterstitialAd(this);
	        quitInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));
	        
	        
	        AdRequest quitAdRequest = new AdRequest.Builder()
			    .build();
	        // Loading starts now so the ad can be ready by the time the user confirms quitting.
	        quitInterstitialAd.loadAd(quitAdRequest);
		}
	}

	/* Creates the menu items */
    @Override
    @SuppressLint("NewApi")
    public boolean onCreateOptionsMenu(Menu menu) {
    	getMenuInflater().inflate(R.menu.activity_main_actions, menu);
    	
    	// Get the search menu.
      SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
      // The action_search menu item must have a SearchView as its action view; its searchable
      // configuration comes from this activity's component.
      SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
      searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

      return super.onCreateOptionsMenu(menu);
    }

	/**
	 *  Called when the activity is finished.
	 */
	@Override
	public void onDestroy() {
		if (bottomAdView != null) {
			bottomAdView.destroy();
		}
		// Assumes the layout and WebView were found in onCreate; the view is removed from its
		// parent before it is destroyed.
		mainLayout.removeView(webView);
		webView.removeAllViews();
		webView.clearHistory();
		webView.clearCache(true);
		webView.destroy();
      super.onDestroy();
	}

	/*
	 * Back goes back in the web view history, or asks before quitting
	 * when there is no page to go back to.
	 */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with history steps back one page and consumes the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else if ((keyCode == KeyEvent.KEYCODE_BACK) && !webView.canGoBack()) {
        	
	        	// make a dialog appear
	        	new AlertDialog.Builder(this)
	        	.setIcon(android.R.drawable.ic_dialog_info)
	        	.setTitle("Quit application")
	        	.setMessage("Are you really sure?")
	        	.setPositiveButton("Yes", new QuitClickListener(this))
	        	.setNegativeButton("No", null)
	        	.show();
	        	// The dialog decides; the key is consumed so the default back does not finish.
	        	return true;
        }
    	// Any key other than Back gets the default handling.
    	return super.onKeyDown(keyCode, event);
    }

    /**
	 * Called when an options item is clicked.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

	  // Handle item selection
	  switch (item.getItemId()) {
	    // Returning true consumes the click, since the SearchView handles the search itself.
	    case R.id.action_search:
	    	// Search is handled by the search view
	    	return true;
        default:
            return super.onOptionsItemSelected(item);
       }
    }

}
