/*
 * Gets a tapped row, with its position counted including header views.
 */
package cn.tormerio.base.views;

import android.view.View;
import android.widget.AdapterView;

// 列表项的点击事件
public interface RefreshListItemClickListener {

	void onItemClick(AdapterView parent, View view, int position, long id);
}
