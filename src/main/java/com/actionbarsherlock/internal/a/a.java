package com.actionbarsherlock.internal.a;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.actionbarsherlock.R;
import com.actionbarsherlock.internal.nineoldandroids.widget.NineFrameLayout;
import com.actionbarsherlock.internal.widget.ActionBarContainer;
import com.actionbarsherlock.internal.widget.ActionBarContextView;
import com.actionbarsherlock.internal.widget.ActionBarView;
import com.actionbarsherlock.internal.widget.ScrollingTabContainerView;

import java.util.ArrayList;

/**
 * Action bar built from views found in the window decor. Construction fails if the decor lacks the
 * bar, context bar or container views.
 */
public class a extends com.actionbarsherlock.app.a {

    private Context context;
    private ActionBarView actionBarView;
    private Activity activity;
    ActionBarContainer container;
    ActionBarContainer splitContainer;
    private ActionBarContextView contextView;
    private boolean hasEmbeddedTabs;
    private Context themedContext;
    private ScrollingTabContainerView tabScrollView;
    private boolean menuVisible;
    int s;
    private ArrayList o = new ArrayList();
    private int p = -1;
    private ArrayList<com.actionbarsherlock.app.c> menuVisibilityListeners = new ArrayList<>();

    NineFrameLayout contentView;


    public a(Activity activity, int features) {
        this.activity = activity;
        View decor = activity.getWindow().getDecorView();

        // Views must be bound before contentView is set, because init(decor) throws on an
        // incompatible decor.
        init(decor);

        // contentView is bound only when bit 0x200 of features is clear; otherwise it stays null.
        if ((features & 0x200) == 0)
            contentView = (NineFrameLayout)decor.findViewById(android.R.id.content);
    }

    /**
     * Throws IllegalStateException if actionBarView, contextView or container is missing. The
     * splitContainer may be null.
     */
    private void init(View decor) {
        context = decor.getContext();

        actionBarView = (ActionBarView)decor.findViewById(R.id.abs__action_bar);
        contextView = (ActionBarContextView)decor.findViewById(R.id.abs__action_context_bar);
        container = (ActionBarContainer)decor.findViewById(R.id.abs__action_bar_container);
        splitContainer = (ActionBarContainer)decor.findViewById(R.id.abs__split_action_bar);

        if (actionBarView == null || contextView == null || container == null) {
            throw new IllegalStateException(getClass().getSimpleName() + " can only be used " +
                    "with a compatible window decor layout");
        }

        actionBarView.setContextView(contextView);
        s = actionBarView.isSplitActionBar() ? 1 : 0;

        final int targetSdk = context.getApplicationInfo().targetSdkVersion;
        final boolean targetIcs = targetSdk >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        final boolean homeAsUp = (actionBarView.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
        // Passes true when the app targets below ICE_CREAM_SANDWICH or home-as-up is shown. For
        // example, targetSdk 10 gives true whatever the display options.
        setHomeButtonEnabled(!targetIcs | homeAsUp);
        setHasEmbeddedTabs(com.actionbarsherlock.internal.d.getBoolean(context,
                R.bool.abs__action_bar_embed_tabs));
    }

    /**
     * Exactly one of container and actionBarView holds tabScrollView afterwards. tabScrollView
     * may be null, in which case only the collapsable flag and the holders change.
     */
    private void setHasEmbeddedTabs(boolean embed) {
        hasEmbeddedTabs = embed;

        if (!hasEmbeddedTabs) {
            actionBarView.setEmbeddedTabView(null);
            container.setTabContainer(tabScrollView);
        } else {
            container.setTabContainer(null);
            actionBarView.setEmbeddedTabView(tabScrollView);
        }
        final boolean isInTabMode = getNavigationMode() == ActionBar.NAVIGATION_MODE_TABS;
        if (tabScrollView != null)
            tabScrollView.setVisibility(isInTabMode ? View.VISIBLE : View.GONE);
        // Collapsable only in tab mode with tabs not embedded.
        actionBarView.setCollapsable(!hasEmbeddedTabs && isInTabMode);
    }

    @Override
    public Context getThemedContext() {
        // Resolved once and cached in themedContext; a theme with no widget theme resource (id 0)
        // falls back to context.
        if (themedContext == null) {
            TypedValue outValue = new TypedValue();
            Resources.Theme currentTheme = context.getTheme();
            currentTheme.resolveAttribute(R.attr.actionBarWidgetTheme, outValue, true);
            final int targetThemeRes = outValue.resourceId;

            if (targetThemeRes != 0) {
                themedContext = new ContextThemeWrapper(context, targetThemeRes);
            } else {
                themedContext = context;
            }
        }
        return themedContext;
    }

    public void onConfigurationChanged(Configuration config) {
        // Re-read on every configuration change, since a boolean resource can differ per
        // configuration.
        setHasEmbeddedTabs(com.actionbarsherlock.internal.d.getBoolean(context,
                R.bool.abs__action_bar_embed_tabs));

        // Older versions of Android do not call onConfigurationChanged for
        // known configs, so pass along right to subviews.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            actionBarView.onConfigurationChanged(config);
            if (contextView != null)
                contextView.onConfigurationChanged(config);
        }
    }


    @Override
    public void setHomeButtonEnabled(final boolean enabled) {
        actionBarView.setHomeButtonEnabled(enabled);
    }


    com.actionbarsherlock.a.a a;
    com.actionbarsherlock.a.b b;
    //internal use only
    void b() {
        // Calls b.a(a) at most once, then clears both; nothing happens when b is null.
        if (b != null) {
            b.a(a);
            a = null;
            b = null;
        }
    }

    final Handler handler = new Handler();

    com.actionbarsherlock.internal.nineoldandroids.a.a u;
    private boolean animationEnabled;

    final com.actionbarsherlock.internal.nineoldandroids.a.b d = new b(this);
    final com.actionbarsherlock.internal.nineoldandroids.a.b e = new c(this);


    /**
     * Set whether we should animate the view transitions or not.
     *
     * @param enabled Whether to animate view transitions
     */
    public void setAnimationEnabled(boolean enabled) {
        animationEnabled = enabled;

        // Disabling also calls c() on u when one exists.
        if (!enabled && u != null)
            u.c();
    }


    public int getNavigationMode() {
        return actionBarView.getNavigationMode();
    }

    public void dispatchMenuVisibilityChanged(boolean visible) {
        // Listeners are notified only on a real change; repeating the same value does nothing.
        if (visible != menuVisible) {
            menuVisible = visible;

            final int size = menuVisibilityListeners.size();
            for (int i = 0; i < size; i++) {
                menuVisibilityListeners.get(i).onMenuVisibilityChanged(visible);
            }
        }

    }

    public void addOnMenuVisibilityListener(com.actionbarsherlock.app.c listener) {
        menuVisibilityListeners.add(listener);
    }

}
