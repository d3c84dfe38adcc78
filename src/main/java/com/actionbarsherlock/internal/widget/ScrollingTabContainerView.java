/*
 * An instance can be handed to ActionBarView as embedded tabs or to ActionBarContainer as a row
 * below the bar.
 */
package com.actionbarsherlock.internal.widget;

import android.content.Context;
import android.widget.HorizontalScrollView;

/**
 * The row of tabs, shown in the bar or below it.
 */
public class ScrollingTabContainerView extends HorizontalScrollView {
    public ScrollingTabContainerView(Context context) {
        super(context);
    }
}
