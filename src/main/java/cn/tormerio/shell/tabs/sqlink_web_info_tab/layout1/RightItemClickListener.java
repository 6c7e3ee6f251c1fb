package cn.tormerio.shell.tabs.sqlink_web_info_tab.layout1;

/**
 * Opens the link page for the right item of a row.
 */
final class RightItemClickListener extends LeftItemClickListener {

	RightItemClickListener(SQLinkWebInfoLayout1Adapter adapter, int position) {
		// Index 1 takes the second item of the row at position.
		super(adapter, position, 1);
	}
}
