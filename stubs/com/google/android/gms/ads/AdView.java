/*
 * Stand-in for the Google Mobile Ads SDK's banner AdView, which no registry here serves: a plain
 * view that keeps the request it was asked to load until it is destroyed. It draws nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * loadAd only keeps the request; the SDK's AdView fetches a banner.
 */
public class AdView extends View {
	private AdRequest request;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest adRequest) {
		request = adRequest;
	}

	public void destroy() {
		request = null;
	}
}
