/*
 * Click handler bound to an AppsMatchShowViewPageAdapter and one page position; on click it only
 * checks whether the adapter has a listener.
 */
package cn.tormerio.base;

import android.view.View;

final class MatchPageClickListener implements android.view.View.OnClickListener {
	final AppsMatchShowViewPageAdapter adapter;
	private final int position;

	MatchPageClickListener(AppsMatchShowViewPageAdapter adapter,
			final int position) {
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
