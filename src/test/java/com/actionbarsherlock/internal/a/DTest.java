/*
 * Robolectric tests for d, which wraps an activity's platform ActionBar: its home-button state,
 * themed context, menu-visibility and list-navigation callbacks are checked against the platform
 * bar itself.
 */
package com.actionbarsherlock.internal.a;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DTest {

    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The platform bar's home button: the view that holds the home icon's layout. */
    private static boolean homeEnabled(Activity activity) {
        // Two getParent calls climb from the icon to that view, so a change in the nesting of the
        // platform layout breaks this helper.
        return ((View) activity.findViewById(android.R.id.home).getParent().getParent()).isEnabled();
    }

    @Test
    public void wrapsThePlatformBar() {
        Activity activity = activity();
        d bar = new d(activity);
        // A new d leaves the home button off unless home-as-up is already set, as the second
        // activity shows.
        assertFalse(homeEnabled(activity));
        assertSame(activity.getActionBar().getThemedContext(), bar.getThemedContext());
        bar.setHomeButtonEnabled(true);
        assertTrue(homeEnabled(activity));

        Activity up = activity();
        // Home-as-up is set before d is built, so d keeps the home button enabled.
        up.getActionBar().setDisplayHomeAsUpEnabled(true);
        new d(up);
        assertTrue(homeEnabled(up));
    }

    @Test
    public void passesMenuVisibilityAndNavigationToTheListeners() {
        Activity activity = activity();
        d bar = new d(activity);
        List<Boolean> heard = new ArrayList<>();
        // The platform report below goes through reflection because dispatchMenuVisibilityChanged
        // is not public API; a single true in the list shows d registered with the platform bar.
        bar.addOnMenuVisibilityListener(heard::add);
        // The platform reports its menu opening.
        ReflectionHelpers.callInstanceMethod(activity.getActionBar(), "dispatchMenuVisibilityChanged",
                ClassParameter.from(boolean.class, true));
        assertEquals(List.of(true), heard);

        List<Integer> selected = new ArrayList<>();
        bar.setListNavigationCallbacks(new ArrayAdapter<String>(activity, 0),
                (position, id) -> selected.add(position) && position == 1);
        // d forwards both selections and returns the callback's answer: true for 1, false for 2.
        assertTrue(bar.onNavigationItemSelected(1, 11L));
        assertFalse(bar.onNavigationItemSelected(2, 12L));
        assertEquals(List.of(1, 2), selected);
    }
}
