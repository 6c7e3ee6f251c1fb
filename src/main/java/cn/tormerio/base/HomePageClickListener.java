package cn.tormerio.base;

import android.view.View;

final class HomePageClickListener implements android.view.View.OnClickListener {
	/**
	 * Package-private so the click can read the adapter's listener.
	 */
	final AppsShowHomePageAdapter adapter;
	private final int position;

	HomePageClickListener(AppsShowHomePageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		if (adapter.listener != null) {
			// the listener declares no callback, so nothing is invoked
		}
	}
}
