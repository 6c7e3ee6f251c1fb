/*
 * Handles a four-button dialog shown by AppsFragmentActivity. The first button closes the dialog
 * and finishes the activity, the second only closes the dialog, and the other two do nothing.
 */
package cn.tormerio.base;

import cn.tormerio.base.views.DialogButtonListener;

final class DialogFinishListener implements DialogButtonListener {
	
	final AppsFragmentActivity activity;
	
	DialogFinishListener(AppsFragmentActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onThirdButtonClick() {
		
	}

	@Override
	public final void onFourthButtonClick() {
		
	}

	@Override
	public final void onFirstButtonClick() {
		activity.appsDialogView.dismiss();
		activity.finish();
	}

	@Override
	public final void onSecondButtonClick() {
		activity.appsDialogView.dismiss();
	}

}
