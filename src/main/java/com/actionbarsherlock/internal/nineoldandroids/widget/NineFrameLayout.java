/*
 * Adds nothing to FrameLayout; its type alone marks a content frame that a binds when the overlay
 * bit is clear, as ATest shows.
 */
package com.actionbarsherlock.internal.nineoldandroids.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The content frame of a decor that the library lays out itself.
 */
public class NineFrameLayout extends FrameLayout {
    public NineFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
