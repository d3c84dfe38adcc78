/*
 * Holds static resource look-ups and no state; the private constructor keeps it from being
 * instantiated.
 */
package com.actionbarsherlock.internal;

import android.content.Context;

/**
 * Resource look-ups for the library.
 */
public final class d {
    private d() {
    }

    /**
     * The value of the boolean resource id in the context's current configuration.
     */
    public static boolean getBoolean(Context context, int id) {
        return context.getResources().getBoolean(id);
    }
}
