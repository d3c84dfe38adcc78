/*
 * Subclasses must supply both the themed context and the home-button switch; this class holds no
 * state.
 */
package com.actionbarsherlock.app;

import android.content.Context;

/**
 * The action bar: the context its widgets are themed with and its home button.
 */
public abstract class a {
    public abstract Context getThemedContext();

    public abstract void setHomeButtonEnabled(boolean enabled);
}
