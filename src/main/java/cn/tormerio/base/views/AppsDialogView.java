/*
 * Shows a two-button alert and passes each tap to the listener given in the latest show call.
 */
package cn.tormerio.base.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A message with two buttons, whose taps reach a DialogButtonListener.
 */
public class AppsDialogView implements DialogInterface.OnClickListener {
	private final Context context;
	private AlertDialog dialog;
	/**
	 * Each show replaces this, so a tap on an older dialog that is still open reaches the newest
	 * listener.
	 */
	private DialogButtonListener listener;

	public AppsDialogView(Context context) {
		this.context = context;
	}

	/**
	 * show the message; the buttons call onFirstButtonClick and onSecondButtonClick
	 */
	public void show(String message, String firstButton, String secondButton, DialogButtonListener listener) {
		this.listener = listener;
		dialog = new AlertDialog.Builder(context).setMessage(message).setPositiveButton(firstButton, this)
				.setNegativeButton(secondButton, this).show();
	}

	public void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The positive button counts as the first; any other button, including the negative,
		// counts as the second.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			listener.onFirstButtonClick();
		} else {
			listener.onSecondButtonClick();
		}
	}
}
