package cn.tormerio.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.tormerio.shell.jiangxilvyou28129.R;

/**
 * Shown instead of an empty list, with a message that says why.
 */
public class AppsEmptyView extends TextView {

	/**
	 * This constructor lets layouts inflate the view from XML.
	 */
	public AppsEmptyView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void showNoNetwork() {
		setText(R.string.no_network);
	}

	public void showNoData() {
		setText(R.string.no_data);
	}
}
