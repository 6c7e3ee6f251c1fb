/*
 * Click handler bound to an AppsPageShowAdapter and one page position; on click it only checks
 * whether that adapter's listener is set.
 */
package cn.tormerio.base;

import android.view.View;

final class PageViewClickListener implements android.view.View.OnClickListener {
	final AppsPageShowAdapter adapter;
	private final int position;

	PageViewClickListener(AppsPageShowAdapter pageViewAdapter,
			final int position) {
		this.adapter = pageViewAdapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		if (adapter.listener != null) {
			// the listener declares no callback, so nothing is invoked
		}
	}
}
