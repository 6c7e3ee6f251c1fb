package cn.tormerio.base;

import android.view.View;

// 页面的点击事件
public interface PageClickCallback {
	/**
	 * Receives the tapped page and its index.
	 */
	void didClick(View view, int position);
}
