/*
 * Subclasses supply the cancel step; no other operation is declared here.
 */
package com.actionbarsherlock.internal.nineoldandroids.a;

/**
 * An animator; c() cancels it.
 */
public abstract class a {
    public abstract void c();
}
