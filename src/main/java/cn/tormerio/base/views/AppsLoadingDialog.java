package cn.tormerio.base.views;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A progress dialog with a message; cancelling it calls the LoadingDialogListener.
 */
public class AppsLoadingDialog extends ProgressDialog implements DialogInterface.OnCancelListener {
	private final LoadingDialogListener listener;

	public AppsLoadingDialog(Context context, LoadingDialogListener listener) {
		super(context);
		this.listener = listener;
		// Back or cancel() reaches the listener, but dismiss() does not.
		setOnCancelListener(this);
	}

	/**
	 * show the dialog with this message
	 */
	public void show(String message) {
		// The message is set before show so it is there as soon as the dialog appears.
		setMessage(message);
		show();
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		listener.onCancelLoadingDialog();
	}
}
