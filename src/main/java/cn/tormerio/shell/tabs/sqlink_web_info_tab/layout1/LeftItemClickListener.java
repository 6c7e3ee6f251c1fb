/*
 * Click handler for one half of a list row: it looks up the row's item list at the given position,
 * picks the entry at index 0 or 1, and pushes the link page with that entry's link and title.
 */
package cn.tormerio.shell.tabs.sqlink_web_info_tab.layout1;

import android.os.Bundle;
import android.view.View;

import cn.tormerio.base.vo.nh.PageListChildList;
import cn.tormerio.base.vo.nh.PageListChildst;

/**
 * Opens the link page for the left item of a row.
 */
class LeftItemClickListener implements View.OnClickListener {
	final SQLinkWebInfoLayout1Adapter adapter;
	private final int position;
	/** 0 for the row's left item, 1 for its right one **/
	private final int index;

	LeftItemClickListener(SQLinkWebInfoLayout1Adapter adapter, int position) {
		this(adapter, position, 0);
	}

	LeftItemClickListener(SQLinkWebInfoLayout1Adapter adapter, int position, int index) {
		this.adapter = adapter;
		this.position = position;
		this.index = index;
	}

	@Override
	public final void onClick(View v) {
		// The row's item must be a PageListChildList with an entry at index, or the cast or get
		// throws.
		PageListChildst item = (PageListChildst) ((PageListChildList) adapter.getItem(position)).getPageChildList().get(index);
		Bundle bundle = new Bundle();
		bundle.putString("link", item.getLink());
		bundle.putString("title", item.getTitle());
		adapter.fragment.push(SQLink_Web_Info_TabLayout1LinkFragment.class.getName(), true, bundle);
	}
}
