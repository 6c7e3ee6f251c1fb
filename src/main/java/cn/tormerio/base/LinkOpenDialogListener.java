/*
 * Button handler for a dialog that offers to open activity.link. The first button just closes the
 * dialog, and the second closes it and opens the link with ACTION_VIEW.
 */
package cn.tormerio.base;

import android.content.Intent;
import android.net.Uri;

import cn.tormerio.base.views.DialogButtonListener;

final class LinkOpenDialogListener implements DialogButtonListener {

	final AppsFragmentActivity activity;
	
	LinkOpenDialogListener(AppsFragmentActivity activity){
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
	}

	@Override
	public final void onSecondButtonClick() {
		activity.appsDialogView.dismiss();
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		// Uri.parse throws on a null link, and startActivity throws if no installed app handles
		// the URI.
		intent.setData(Uri.parse(activity.link));
		activity.startActivity(intent);
	}

}
