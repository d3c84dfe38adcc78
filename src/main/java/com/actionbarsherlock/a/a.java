package com.actionbarsherlock.a;

/**
 * An action mode: a contextual mode that replaces the action bar for a while.
 */
public abstract class a {
}
