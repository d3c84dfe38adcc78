/*
 * Keeps the bar it was made for; the listener interface itself declares no methods.
 */
package com.actionbarsherlock.internal.a;

/**
 * Listens to the animation that hides the bar of a.
 */
class b implements com.actionbarsherlock.internal.nineoldandroids.a.b {
    final a bar;

    b(a bar) {
        this.bar = bar;
    }
}
