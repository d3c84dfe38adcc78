/*
 * Robolectric tests for the decor-backed bar a: each test inflates the library's action bar layout
 * into a fresh activity, builds a over it and checks which decor views it binds, what it passes
 * into ActionBarView, and how it handles configuration, animation and menu-visibility changes.
 * ActionBarView's private fields are read by reflection, so renaming them breaks these tests at
 * run time, not at compile time.
 */
package com.actionbarsherlock.internal.a;

import static org.junit.Assert.*;

import android.app.ActionBar;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.R;
import com.actionbarsherlock.internal.nineoldandroids.widget.NineFrameLayout;
import com.actionbarsherlock.internal.widget.ActionBarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ATest {
    /** The overlay feature: the content frame is not bound. */
    private static final int OVERLAY = 0x200;

    private Activity activity;
    private ActionBarView barView;

    @Before
    public void showLayout() {
        // setup runs the activity through create, start and resume, so its window and decor exist
        // before the layout is set.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.abs__screen_action_bar);
        barView = activity.findViewById(R.id.abs__action_bar);
    }

    /**
     * Reads a private boolean of the bar view by name; a misspelt name fails only when the test
     * runs.
     */
    private boolean barState(String field) {
        return ReflectionHelpers.<Boolean>getField(barView, field);
    }

    @Test
    public void bindsTheDecorViews() {
        // Features are the overlay bit alone, so no content frame is expected to be bound.
        a bar = new a(activity, OVERLAY);
        assertSame(activity.findViewById(R.id.abs__action_bar_container), bar.container);
        assertSame(activity.findViewById(R.id.abs__split_action_bar), bar.splitContainer);
        assertSame(activity.findViewById(R.id.abs__action_context_bar),
                ReflectionHelpers.getField(barView, "contextView"));
        assertNull(bar.contentView);
        // Split bar hidden; targets ICS or later without home-as-up.
        assertEquals(0, bar.s);
        assertFalse(barState("homeButtonEnabled"));

        // Changing the decor and the target SDK affects only an a built afterwards, hence the
        // second construction.
        activity.findViewById(R.id.abs__split_action_bar).setVisibility(View.VISIBLE);
        activity.getApplicationInfo().targetSdkVersion = 10;
        bar = new a(activity, OVERLAY);
        // With the split bar shown and target 10, s is 1 and the home button is turned on.
        assertEquals(1, bar.s);
        assertTrue(barState("homeButtonEnabled"));
    }

    @Test
    public void bindsTheContentFrameWithoutTheOverlayBit() {
        // A decor that the library lays out itself has a NineFrameLayout as its content.
        activity.findViewById(android.R.id.content).setId(View.NO_ID);
        // Clearing the old id first leaves the new frame as the only view found under
        // android.R.id.content.
        NineFrameLayout content = new NineFrameLayout(activity, null);
        content.setId(android.R.id.content);
        ((ViewGroup) barView.getRootView()).addView(content);
        // The same decor gives the frame with features 0 and null with the overlay bit, so that
        // bit alone decides binding.
        assertSame(content, new a(activity, 0).contentView);
        assertNull(new a(activity, OVERLAY).contentView);
    }

    @Test
    public void refusesADecorWithoutTheViews() {
        // A plain activity has none of the library's views, so construction fails at once; the
        // test pins the exact message text.
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> new a(plain, OVERLAY));
        assertEquals("a can only be used with a compatible window decor layout", e.getMessage());
    }

    @Test
    public void themedContextFallsBackToTheDecorsOnce() {
        a bar = new a(activity, OVERLAY);
        // The decor view's context comes back, and assertSame on two calls checks that the same
        // instance is returned each time.
        assertSame(activity.getWindow().getDecorView().getContext(), bar.getThemedContext());
        assertSame(bar.getThemedContext(), bar.getThemedContext());
    }

    @Test
    public void homeButtonNavigationModeAndEmbeddedTabsFollowTheBar() {
        // Setting the final field before construction makes the bar view report tabs mode without
        // any layout attribute.
        ReflectionHelpers.setField(barView, "navigationMode", ActionBar.NAVIGATION_MODE_TABS);
        a bar = new a(activity, OVERLAY);
        assertEquals(ActionBar.NAVIGATION_MODE_TABS, bar.getNavigationMode());
        bar.setHomeButtonEnabled(true);
        assertTrue(barState("homeButtonEnabled"));
        // Tabs below the bar: it may collapse.
        assertTrue(barState("collapsable"));

        // setQualifiers switches the resources' configuration, which is then passed on by hand as
        // the platform would on rotation.
        RuntimeEnvironment.setQualifiers("+land");
        bar.onConfigurationChanged(activity.getResources().getConfiguration());
        // Tabs embedded in the bar.
        assertFalse(barState("collapsable"));
    }

    @Test
    public void animationsTurnOffWithoutAnAnimator() {
        a bar = new a(activity, OVERLAY);
        // Turning animation on and then off with no animator running must leave the flag false
        // without throwing.
        bar.setAnimationEnabled(true);
        bar.setAnimationEnabled(false);
        assertFalse(ReflectionHelpers.<Boolean>getField(bar, "animationEnabled"));
    }

    @Test
    public void menuVisibilityReachesListenersOnlyOnChange() {
        a bar = new a(activity, OVERLAY);
        List<Boolean> heard = new ArrayList<>();
        // heard::add fits the listener's single method; List.add's boolean result is dropped.
        bar.addOnMenuVisibilityListener(heard::add);
        // The first false matches the starting state and is not heard; then true, a repeated true
        // and false give exactly true, false.
        bar.dispatchMenuVisibilityChanged(false);
        bar.dispatchMenuVisibilityChanged(true);
        bar.dispatchMenuVisibilityChanged(true);
        bar.dispatchMenuVisibilityChanged(false);
        assertEquals(List.of(true, false), heard);
    }
}
