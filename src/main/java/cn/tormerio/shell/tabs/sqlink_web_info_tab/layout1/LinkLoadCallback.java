package cn.tormerio.shell.tabs.sqlink_web_info_tab.layout1;

/**
 * Shows a reply's text in the link page's web view.
 */
final class LinkLoadCallback implements Runnable {
	final SQLink_Web_Info_TabLayout1LinkFragment fragment;
	private final String text;

	LinkLoadCallback(SQLink_Web_Info_TabLayout1LinkFragment fragment, String text) {
		this.fragment = fragment;
		this.text = text;
	}

	@Override
	public void run() {
		// The reply text replaces the page as UTF-8 HTML with no base URL, so relative links in it
		// resolve against nothing.
		fragment.webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
	}
}
