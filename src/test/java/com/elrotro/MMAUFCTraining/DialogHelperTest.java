/*
 * Tests the dialog from DialogHelper.showDialog: its title, message, an icon picked by a nullable
 * status, and an OK button that dismisses it.
 */
package com.elrotro.MMAUFCTraining;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {

	/**
	 * Each call builds its own activity, so the latest alert dialog is the one just shown.
	 */
	private static AlertDialog show(Boolean status) {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		new DialogHelper().showDialog(activity, "Saved", "All done", status);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void showsTitleMessageIconAndOkThatDismisses() {
		AlertDialog dialog = show(true);
		assertEquals("Saved", shadowOf(dialog).getTitle());
		assertEquals("All done", shadowOf(dialog).getMessage());
		assertEquals(R.drawable.success, shadowOf(dialog).getIconId());
		MainActivityTest.click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertFalse(dialog.isShowing());

		// The icon follows the Boolean: true gives success, false gives fail, and null leaves no
		// icon, id 0.
		assertEquals(R.drawable.fail, shadowOf(show(false)).getIconId());
		assertEquals(0, shadowOf(show(null)).getIconId());
	}
}
