/*
 * Mirrors search page load progress into SearchActivity's loading dialog. Values under 99 are
 * shown as a percentage, such as "30 % Loaded", and 99 or more dismisses the dialog; a null dialog
 * is left alone.
 */
package com.elrotro.MMAUFCTraining;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class SearchChromeClient extends WebChromeClient {
	final SearchActivity activity;

	SearchChromeClient(SearchActivity searchActivity) {
		this.activity = searchActivity;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		if (activity.loadingDialog != null){
			if (progress >= 99) {
				activity.loadingDialog.dismiss();
            } else {
            	activity.loadingDialog.setMessage(progress + " % Loaded");
            }
		}
		super.onProgressChanged(view, progress);
	}
}
