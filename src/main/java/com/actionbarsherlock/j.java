package com.actionbarsherlock;

/**
 * Ids of the library's attributes.
 */
public final class j {
    public static final int actionBarWidgetTheme = R.attr.actionBarWidgetTheme;
}
