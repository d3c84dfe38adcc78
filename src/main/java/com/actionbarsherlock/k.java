package com.actionbarsherlock;

/**
 * Ids of the library's boolean resources.
 */
public final class k {
    public static final int abs__action_bar_embed_tabs = R.bool.abs__action_bar_embed_tabs;
}
