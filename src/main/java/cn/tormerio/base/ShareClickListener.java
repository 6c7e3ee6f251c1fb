/*
 * Single callback that receives the share Button; AppsFragmentCallback accepts one together with a
 * fragment.
 */
package cn.tormerio.base;

import android.widget.Button;

// 分享按钮的点击事件
public interface ShareClickListener {
	void appsShareBtClickt(Button bt);
}
