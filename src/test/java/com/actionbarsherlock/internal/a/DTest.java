package com.actionbarsherlock.internal.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.ActionBar;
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
        return ((View) activity.findViewById(android.R.id.home).getParent().getParent()).isEnabled();
    }

    @Test
    public void wrapsThePlatformBar() {
        Activity activity = activity();
        ActionBar platform = activity.getActionBar();
        d bar = new d(activity);
        assertFalse(homeEnabled(activity));
        assertSame(platform.getThemedContext(), bar.a());
        bar.a(true);
        assertTrue(homeEnabled(activity));

        Activity up = activity();
        up.getActionBar().setDisplayHomeAsUpEnabled(true);
        new d(up);
        assertTrue(homeEnabled(up));
    }

    @Test
    public void passesMenuVisibilityAndNavigationToTheListeners() {
        Activity activity = activity();
        d bar = new d(activity);
        final List<Boolean> heard = new ArrayList<Boolean>();
        bar.a(new com.actionbarsherlock.app.c() {
            @Override
            public void a(boolean isVisible) {
                heard.add(isVisible);
            }
        });
        // The platform reports its menu opening.
        ReflectionHelpers.callInstanceMethod(activity.getActionBar(), "dispatchMenuVisibilityChanged",
                ClassParameter.from(boolean.class, true));
        assertEquals(List.of(true), heard);

        final List<String> selected = new ArrayList<String>();
        bar.a(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1),
                new com.actionbarsherlock.app.d() {
                    @Override
                    public boolean a(int itemPosition, long itemId) {
                        selected.add(itemPosition + ":" + itemId);
                        return itemPosition == 1;
                    }
                });
        assertTrue(bar.onNavigationItemSelected(1, 11L));
        assertFalse(bar.onNavigationItemSelected(2, 12L));
        assertEquals(List.of("1:11", "2:12"), selected);
    }
}
