package com.actionbarsherlock.internal.nineoldandroids.a;

/**
 * Listens to an animator.
 */
public interface b {
}
