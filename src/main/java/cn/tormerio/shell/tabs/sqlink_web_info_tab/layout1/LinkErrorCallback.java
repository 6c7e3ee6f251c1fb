/*
 * Runnable that swaps the link page's web view content for the fragment's blank HTML, loaded as
 * UTF-8 text/html with no base URL.
 */
package cn.tormerio.shell.tabs.sqlink_web_info_tab.layout1;

/**
 * Shows the link page's empty page.
 */
final class LinkErrorCallback implements Runnable {
	final SQLink_Web_Info_TabLayout1LinkFragment fragment;

	LinkErrorCallback(SQLink_Web_Info_TabLayout1LinkFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.webView.loadDataWithBaseURL(null, fragment.blank, "text/html", "utf-8", null);
	}
}
