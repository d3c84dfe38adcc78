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

    private Context f;
    private ActionBarView j_2;
    private Activity h;
    ActionBarContainer i;
    ActionBarContainer l;
    private ActionBarContextView k_2;
    private boolean t;
    private Context g;
    private ScrollingTabContainerView n_2;
    private boolean q;
    int s;
    private ArrayList o = new ArrayList();
    private int p = -1;
    private ArrayList<com.actionbarsherlock.app.c> r = new ArrayList<>();

    NineFrameLayout m;


    public a(Activity activity, int theme) {
        h = activity;
        View decor = activity.getWindow().getDecorView();

        // Views must be bound before m is set, because a(decor) throws on an incompatible decor.
        a(decor);

        // m is bound to the content view only when bit 0x200 of theme is clear; otherwise it stays
        // null.
        if ((theme & 0x200) == 0)
            m = (NineFrameLayout)decor.findViewById(android.R.id.content);
    }

    /**
     * Throws IllegalStateException if j_2, k_2 or i is missing. The split bar l may be null.
     */
    private void a(View decor) {
        f = decor.getContext();

        j_2 = (ActionBarView)decor.findViewById(R.id.abs__action_bar);
        k_2 = (ActionBarContextView)decor.findViewById(R.id.abs__action_context_bar);
        i = (ActionBarContainer)decor.findViewById(R.id.abs__action_bar_container);
        l = (ActionBarContainer)decor.findViewById(R.id.abs__split_action_bar);

        if (j_2 == null || k_2 == null || i == null) {
            throw new IllegalStateException(getClass().getSimpleName() + " can only be used " +
                    "with a compatible window decor layout");
        }

        j_2.setContextView(k_2);
        s = j_2.i() ? 1 : 0;

        final Context context = f;
        final int targetSdk = context.getApplicationInfo().targetSdkVersion;
        final boolean targetHGome = targetSdk >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        final boolean homeAsUp = (j_2.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
        // Passes true when the app targets below ICE_CREAM_SANDWICH or home-as-up is shown. For
        // example, targetSdk 10 gives true whatever the display options.
        a(!targetHGome | homeAsUp);
        d(com.actionbarsherlock.internal.d.a(context, R.bool.abs__action_bar_embed_tabs));
    }

    /**
     * Exactly one of i and j_2 holds n_2 afterwards. n_2 may be null, in which case only the
     * collapsable flag and the holders change.
     */
    private void d(boolean embed) {
        t = embed;

        if (!t) {
            j_2.setEmbeddedTabView(null);
            i.setTabContainer(n_2);
        } else {
            i.setTabContainer(null);
            j_2.setEmbeddedTabView(n_2);
        }
        final boolean isInTabMode = c() == ActionBar.NAVIGATION_MODE_TABS;
        if (n_2 != null)
            n_2.setVisibility(isInTabMode ? View.VISIBLE : View.GONE);
        // Collapsable only in tab mode with tabs not embedded.
        j_2.setCollapsable(!t && isInTabMode);
    }

    @Override
    public Context a() {
        // Resolved once and cached in g; a theme with no widget theme resource (id 0) falls back
        // to f.
        if (g == null) {
            TypedValue outValue = new TypedValue();
            Resources.Theme currentTheme = f.getTheme();
            currentTheme.resolveAttribute(R.attr.actionBarWidgetTheme, outValue, true);
            final int targetThemeRes = outValue.resourceId;

            if (targetThemeRes != 0) {
                g = new ContextThemeWrapper(f, targetThemeRes);
            } else {
                g = f;
            }
        }
        return g;
    }

    public void a(Configuration config) {
        // Re-read on every configuration change, since a boolean resource can differ per
        // configuration.
        d(com.actionbarsherlock.internal.d.a(f, R.bool.abs__action_bar_embed_tabs));

        // Older versions of Android do not call onConfigurationChanged for
        // known configs, so pass along right to subviews.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            j_2.onConfigurationChanged(config);
            if (k_2 != null)
                k_2.onConfigurationChanged(config);
        }
    }


    @Override
    public void a(final boolean enabled) {
        j_2.setHomeButtonEnabled(enabled);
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

    final Handler c = new Handler();

    com.actionbarsherlock.internal.nineoldandroids.a.a u;
    private boolean v;

    final com.actionbarsherlock.internal.nineoldandroids.a.b d_2 = new b(this);
    final com.actionbarsherlock.internal.nineoldandroids.a.b e = new c(this);


    /**
     * Set whether we should animate the view transitions or not.
     *
     * @param enabled Whether to animate view transitions
     */
    public void b(boolean enabled) {
        v = enabled;

        // Disabling also calls c() on u when one exists.
        if (!enabled && u != null)
            u.c();
    }


    public int c() {
        return j_2.getNavigationMode();
    }

    public void c(boolean visible) {
        // Listeners in r are notified only on a real change; repeating the same value does
        // nothing.
        if (visible != q) {
            q = visible;

            final int size = r.size();
            for (int i = 0; i < size; i++) {
                r.get(i).a(visible);
            }
        }

    }

    public void a(com.actionbarsherlock.app.c listener) {
        r.add(listener);
    }

}
