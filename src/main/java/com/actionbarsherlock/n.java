package com.actionbarsherlock;

/**
 * Ids of the library's views.
 */
public final class n {
    public static final int abs__action_bar = R.id.abs__action_bar;
    public static final int abs__action_context_bar = R.id.abs__action_context_bar;
    public static final int abs__action_bar_container = R.id.abs__action_bar_container;
    public static final int abs__split_action_bar = R.id.abs__split_action_bar;
}
