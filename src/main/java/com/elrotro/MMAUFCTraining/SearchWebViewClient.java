/*
 * Handles every link click on the search page itself. With a network it loads the URL in the same
 * WebView; without one it shows a toast and the error dialog. Returning true keeps the WebView
 * from navigating by default.
 */
package com.elrotro.MMAUFCTraining;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class SearchWebViewClient extends WebViewClient {
	final SearchActivity activity;

	SearchWebViewClient(SearchActivity searchActivity) {
		this.activity = searchActivity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (NetworkUtils.isNetworkAvailable(this.activity)) {
 			view.loadUrl(url);
		} else {
			this.activity.showToast("No Network Connection!!!");
			this.activity.dialogHelper.showDialog(activity, "Internet Connection Error",
	          "Please connect to working Internet connection", false);
		}
		return true;
	}
}
