/*
 * Adds no behavior to FrameLayout; the configuration override only hands the change to the
 * platform, so rotation is handled by FrameLayout alone.
 */
package com.actionbarsherlock.internal.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The bar that an action mode shows in place of the action bar.
 */
public class ActionBarContextView extends FrameLayout {
    public ActionBarContextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
