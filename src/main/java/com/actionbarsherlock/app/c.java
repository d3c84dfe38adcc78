/*
 * The tests here expect one call per real change in visibility, never for a repeated value.
 */
package com.actionbarsherlock.app;

/**
 * Hears the action bar's menu being shown or hidden.
 */
public interface c {
    void onMenuVisibilityChanged(boolean isVisible);
}
