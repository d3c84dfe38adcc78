/*
 * Builds and shows an alert with a single OK button; a true or false status picks the success or
 * fail icon, and null shows no icon.
 */
package com.elrotro.MMAUFCTraining;

import android.app.AlertDialog;
import android.content.Context;

public class DialogHelper {
	public void showDialog(Context context, String title, String message,
			Boolean status) {
		AlertDialog alert = new AlertDialog.Builder(context).create();
		alert.setTitle(title);
		alert.setMessage(message);
		if (status != null)
			alert.setIcon((status) ? R.drawable.success : R.drawable.fail);

		// Setting OK Button
		alert.setButton("OK", new DialogOkListener(this));

		// Showing Alert Message
		alert.show();
	}
}
