package com.actionbarsherlock.internal.a;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.widget.SpinnerAdapter;

import java.util.HashSet;
import java.util.Set;

/**
 * Wraps the platform ActionBar. b may be null, but a() and a(boolean) use it unchecked, so they
 * need an activity with an action bar.
 */
public class d
extends com.actionbarsherlock.app.a
implements ActionBar.OnMenuVisibilityListener, ActionBar.OnNavigationListener {
   private final Activity a;
   private final ActionBar b;
   private com.actionbarsherlock.app.d c;
   private Set<com.actionbarsherlock.app.c> d = new HashSet<>(1);

   public d(Activity activity) {
      this.a = activity;
      // can be null
      this.b = activity.getActionBar();
      if (this.b != null) {
         this.b.addOnMenuVisibilityListener(this);

         // The home button starts enabled exactly when home-as-up is already displayed.
         final boolean homeAsUp = (b.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
         b.setHomeButtonEnabled(homeAsUp);
      }
   }

   @Override
   public Context a() {
      return b.getThemedContext();
   }

   @Override
   public void a(final boolean enabled) {
      b.setHomeButtonEnabled(enabled);
   }

   public void a(com.actionbarsherlock.app.c listener) {
      d.add(listener);
   }

   public void a(SpinnerAdapter adapter, com.actionbarsherlock.app.d callback) {
      c = callback;
      b.setListNavigationCallbacks(adapter, this);
   }

   @Override
   public void onMenuVisibilityChanged(boolean isVisible) {
      // Listeners are held in a HashSet, so call order is unspecified.
      for (com.actionbarsherlock.app.c visibilityListener : d) {
         visibilityListener.a(isVisible);
      }
   }

   @Override
   public boolean onNavigationItemSelected(int itemPosition, long itemId) {
      return c.a(itemPosition, itemId);
   }
}
