/*
 * Forwards a page tap to the AppsShowPageAdapter listener as didClick(view, position), using the
 * position fixed when the page was created. If no listener is set, the tap is ignored.
 */
package cn.tormerio.base;

import android.view.View;

final class ShowPageClickListener implements android.view.View.OnClickListener {
	final AppsShowPageAdapter adapter;
	private final int position;

	ShowPageClickListener(AppsShowPageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.didClick(v, position);
		}

	}
}
