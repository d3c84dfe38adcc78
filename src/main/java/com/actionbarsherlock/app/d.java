/*
 * The answer is what the bar that holds the listener returns for the selection, as DTest checks.
 */
package com.actionbarsherlock.app;

/**
 * Hears the selection of a navigation item; answers whether it handled it.
 */
public interface d {
    boolean onNavigationItemSelected(int itemPosition, long itemId);
}
