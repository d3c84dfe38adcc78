/*
 * Swaps at most one tab row in and out of a frame layout, always removing the old row before
 * adding the new one.
 */
package com.actionbarsherlock.internal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds a bar and, below it, the tabs when they are not embedded in the bar.
 */
public class ActionBarContainer extends FrameLayout {
    /**
     * The row currently added, or null; kept so that a later swap can remove it.
     */
    private ScrollingTabContainerView tabContainer;

    public ActionBarContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Holds tabView in place of the tabs held before; null holds none.
     */
    public void setTabContainer(ScrollingTabContainerView tabView) {
        // Removing first stops two tab rows from being children at once when one replaces another.
        if (tabContainer != null) {
            removeView(tabContainer);
        }
        tabContainer = tabView;
        if (tabView != null) {
            addView(tabView);
        }
    }
}
