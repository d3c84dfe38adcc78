package com.elrotro.MMAUFCTraining;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Shows site search results for the submitted query (the SearchManager.QUERY extra), which is
 * also the title.
 */
@SuppressLint("SetJavaScriptEnabled")
public class SearchActivity extends Activity {

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		//Launch Main Activity
    	Intent intent = new Intent(this, MainActivity.class);
    	startActivity(intent);
		//close current activity
      this.finish();
      return;
	}
	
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
	private AdView bottomAdView;
	public boolean adsEnabled=false;
	public boolean confirmExit=true;
	ProgressDialog loadingDialog;
	private ActionBar actionBar;
	
	
	public void showToast(String message) {
		Toast msg = Toast.makeText(this, message, Toast.LENGTH_LONG);
		msg.show();
	}
	
	DialogHelper dialogHelper = new DialogHelper();
	
	/**
	 * Form-encodes the query, e.g. "mma tips" becomes "mma+tips". UTF-8 is always supported in
	 * Java, so the catch only satisfies the checked exception.
	 */
	private static String encodeQuery(String query) {
		try {
			return URLEncoder.encode(query, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
	
	/**
	 * Called then the activity is first created.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		actionBar = getActionBar();
		
		// The launching search intent carries the query under SearchManager.QUERY; the same value
		// is encoded into the URL below.
		getActionBar().setTitle(getIntent().getExtras().getString(SearchManager.QUERY));
		// Enabling Up / Back navigation
		getActionBar().setDisplayHomeAsUpEnabled(true);

		//Set our view from the "main" layout resource

		mainLayout = (RelativeLayout) findViewById(R.id.main_layout);
		webView = (WebView) findViewById(R.id.webView);
		
		// Check Internet Connection
		ConnectionDetector cd = new ConnectionDetector(getApplicationContext());
		// Offline, only the dialog is shown; the WebView and ads stay unset.
		if(!cd.isConnected()){
			dialogHelper.showDialog(SearchActivity.this, "Internet Connection Error",
					"Please connect to working Internet connection", false);
		} else {
            webView.getSettings().setJavaScriptEnabled(true); 
            webView.getSettings().setSupportZoom(true); 
            webView.getSettings().setBuiltInZoomControls(true);
            // Cached copies are used even when stale; the network is hit only on a cache miss.
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webView.getSettings().setDomStorageEnabled(true);
         
            // 1024*1024*16 = 16,777,216 bytes (16 MiB).
            webView.getSettings().setAppCacheMaxSize(1024*1024*16);
            webView.getSettings().setAllowFileAccess(false);
            webView.getSettings().setAppCacheEnabled(true);
            
            
            webView.setWebChromeClient(new SearchChromeClient(this));
            webView.setWebViewClient(new SearchWebViewClient(this));
            
            
            String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();  
            webView.getSettings().setAppCachePath(appCachePath);  
         
            //initialize loading dialog
            loadingDialog = ProgressDialog.show(webView.getContext(),"Loading...", "Loading...");
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            
            // Gives e.g. ".../mma-ufc-training/?q=mma+tips".
            webView.loadUrl("http://site.example/mma-ufc-training/?q="+encodeQuery(getIntent().getExtras().getString(SearchManager.QUERY)));
            
            // Load an ad into the AdMob banner view.
            bottomAdView = (AdView) findViewById(R.id.ad);
            AdRequest desiredRequest = new AdRequest.Builder().build();
            bottomAdView.loadAd(desiredRequest);
            
            
            
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));
            
            // Create ad request.
            AdRequest adRequest = new AdRequest.Builder().build();
            
            // Begin loading your interstitial.
            interstitialAd.loadAd(adRequest);
		}
	}

	/* Creates the menu items */
    @Override
    @SuppressLint("NewApi")
    public boolean onCreateOptionsMenu(Menu menu) {
    	getMenuInflater().inflate(R.menu.activity_main_actions, menu);
    	
    	// Get the search menu.
      SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
      // Requires the action_search item to have a SearchView action view.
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
		// The WebView is detached from the layout before destroy(), as WebView teardown expects.
		mainLayout.removeView(webView);
		webView.removeAllViews();
		webView.clearHistory();
		webView.clearCache(true);
		webView.destroy();
      super.onDestroy();
	}

	/**
	 * Called when an options item is clicked.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {	  
	  // Handle item selection
	  switch (item.getItemId()) {
	    case R.id.action_search:
	    	// Search is handled by the search view
	    	return true;
	    // Respond to the action bar's Up/Home button
	    case android.R.id.home:
	        // Up acts like Back, which leads to a new MainActivity.
	        onBackPressed();
        default:
            return super.onOptionsItemSelected(item);
       }
    }
}
