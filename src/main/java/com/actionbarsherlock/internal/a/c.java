/*
 * Mirrors the hide listener for showing; it too keeps only its bar.
 */
package com.actionbarsherlock.internal.a;

/**
 * Listens to the animation that shows the bar of a.
 */
class c implements com.actionbarsherlock.internal.nineoldandroids.a.b {
    final a bar;

    c(a bar) {
        this.bar = bar;
    }
}
