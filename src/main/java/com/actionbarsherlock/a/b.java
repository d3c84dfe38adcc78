/*
 * Gives the single hook through which a mode is handed back at teardown.
 */
package com.actionbarsherlock.a;

/**
 * Callback of an action mode; a(mode) is called when the mode is destroyed.
 */
public interface b {
    void a(com.actionbarsherlock.a.a mode);
}
