/*
 * Adapts the platform action bar to the library's action bar type and relays its events. Menu
 * visibility changes from the platform bar go to every listener added here, and list navigation
 * selections go to the single callback stored by setListNavigationCallbacks.
 */
package com.actionbarsherlock.internal.a;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.widget.SpinnerAdapter;

import java.util.HashSet;
import java.util.Set;

/**
 * Wraps the platform ActionBar. actionBar may be null, but getThemedContext() and
 * setHomeButtonEnabled(boolean) use it unchecked, so they need an activity with an action bar.
 */
public class d
extends com.actionbarsherlock.app.a
implements ActionBar.OnMenuVisibilityListener, ActionBar.OnNavigationListener {
   private final Activity activity;
   private final ActionBar actionBar;
   private com.actionbarsherlock.app.d navigationCallback;
   /**
    * Being a HashSet, adding the same listener twice registers it once, and notification order is
    * not defined.
    */
   private Set<com.actionbarsherlock.app.c> menuVisibilityListeners = new HashSet<>(1);

   public d(Activity activity) {
      this.activity = activity;
      // can be null
      this.actionBar = activity.getActionBar();
      if (this.actionBar != null) {
         // This registration is what makes the platform call onMenuVisibilityChanged below.
         this.actionBar.addOnMenuVisibilityListener(this);

         // The home button is enabled only when the current display options already include
         // home-as-up; options without that bit disable it.
         final boolean homeAsUp = (actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
         actionBar.setHomeButtonEnabled(homeAsUp);
      }
   }

   @Override
   public Context getThemedContext() {
      return actionBar.getThemedContext();
   }

   @Override
   public void setHomeButtonEnabled(final boolean enabled) {
      actionBar.setHomeButtonEnabled(enabled);
   }

   public void addOnMenuVisibilityListener(com.actionbarsherlock.app.c listener) {
      menuVisibilityListeners.add(listener);
   }

   public void setListNavigationCallbacks(SpinnerAdapter adapter, com.actionbarsherlock.app.d callback) {
      // The callback is stored before this object is handed to the platform bar, so selections
      // come back through onNavigationItemSelected; a later call replaces the earlier callback.
      navigationCallback = callback;
      actionBar.setListNavigationCallbacks(adapter, this);
   }

   @Override
   public void onMenuVisibilityChanged(boolean isVisible) {
      for (com.actionbarsherlock.app.c visibilityListener : menuVisibilityListeners) {
         visibilityListener.onMenuVisibilityChanged(isVisible);
      }
   }

   @Override
   public boolean onNavigationItemSelected(int itemPosition, long itemId) {
      // Requires setListNavigationCallbacks to have stored a callback first.
      return navigationCallback.onNavigationItemSelected(itemPosition, itemId);
   }
}
