/*
 * Reads the navigation mode and display options once at construction and keeps them final, and
 * otherwise only records what its owner sets: the context bar, collapsibility, the home button and
 * an embedded tab row, which it swaps the way ActionBarContainer does. Split-bar state is not
 * stored; it is looked up in the root view on each call.
 */
package com.actionbarsherlock.internal.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.actionbarsherlock.R;

/**
 * The action bar view. Its navigation mode and display options come from its attributes or,
 * unset there, from the theme's action bar style.
 */
public class ActionBarView extends FrameLayout {
    // Sorted by id, as obtainStyledAttributes needs.
    private static final int[] ATTRS = {android.R.attr.navigationMode, android.R.attr.displayOptions};

    /**
     * Fixed at construction; ATest changes it only through reflection.
     */
    private final int navigationMode;
    private final int displayOptions;
    private ActionBarContextView contextView;
    private ScrollingTabContainerView tabs;
    private boolean collapsable;
    private boolean homeButtonEnabled;

    public ActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Indexes 0 and 1 follow the order of ATTRS, so navigationMode is read at 0; an attribute
        // missing from both the view and the theme's bar style gives the default 0.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, android.R.attr.actionBarStyle, 0);
        navigationMode = a.getInt(0, 0);
        displayOptions = a.getInt(1, 0);
        // Recycling hands the typed array back to the pool, so it must come after both reads.
        a.recycle();
    }

    /**
     * Only stores the reference; ATest reads this field to check that a found the context bar in
     * the decor.
     */
    public void setContextView(ActionBarContextView view) {
        contextView = view;
    }

    /**
     * Whether the split action bar is in use: the decor holds one and shows it.
     */
    public boolean isSplitActionBar() {
        // Searching from the root means the answer depends on the whole decor; while the view is
        // in no tree its root is itself, so the split bar is found only among its own children.
        View split = getRootView().findViewById(R.id.abs__split_action_bar);
        return split != null && split.getVisibility() == VISIBLE;
    }

    public int getDisplayOptions() {
        return displayOptions;
    }

    public int getNavigationMode() {
        return navigationMode;
    }

    /**
     * Holds tabView in the bar in place of the tabs held before; null holds none.
     */
    public void setEmbeddedTabView(ScrollingTabContainerView tabView) {
        // Same rule as ActionBarContainer.setTabContainer: the old row leaves before the new one
        // is added.
        if (tabs != null) {
            removeView(tabs);
        }
        tabs = tabView;
        if (tabView != null) {
            addView(tabView);
        }
    }

    /**
     * Stored only; nothing in this class reads collapsable or homeButtonEnabled, and ATest reads
     * both by reflection.
     */
    public void setCollapsable(boolean collapsable) {
        this.collapsable = collapsable;
    }

    public void setHomeButtonEnabled(boolean enabled) {
        homeButtonEnabled = enabled;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
