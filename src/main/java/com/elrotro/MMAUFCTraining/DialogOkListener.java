/*
 * Handles the alert's OK button with an empty body, so pressing it only closes the dialog.
 */
package com.elrotro.MMAUFCTraining;

import android.content.DialogInterface;

class DialogOkListener implements DialogInterface.OnClickListener {
	final DialogHelper helper;

	DialogOkListener(DialogHelper dialogHelper) {
		this.helper = dialogHelper;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
