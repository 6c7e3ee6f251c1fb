/*
 * Holds the views of one list row, which shows two items side by side: each half has a layout, an
 * image and a text, kept with the owning adapter.
 */
package cn.tormerio.shell.tabs.sqlink_web_info_tab.layout1;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of one row of SQLinkWebInfoLayout1Adapter.
 */
final class ItemViewHolder {
	final SQLinkWebInfoLayout1Adapter adapter;
	LinearLayout leftLayout;
	ImageView leftImage;
	TextView leftText;
	LinearLayout rightLayout;
	ImageView rightImage;
	TextView rightText;

	ItemViewHolder(SQLinkWebInfoLayout1Adapter adapter) {
		this.adapter = adapter;
	}
}
