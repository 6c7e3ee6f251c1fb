package cn.tormerio.shell.tabs.sqlink_web_info_tab.layout1;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens web links in the link page's web view; asks before opening any other link in another
 * app.
 */
final class LinkWebViewClient extends WebViewClient {
	final SQLink_Web_Info_TabLayout1LinkFragment fragment;

	LinkWebViewClient(SQLink_Web_Info_TabLayout1LinkFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Only http and https links stay in this web view; tel: and other schemes go to the
		// activity's dialog.
		if (url.startsWith("http://") || url.startsWith("https://")) {
			view.loadUrl(url);
		} else {
			fragment.currentFragmentActivity.showOpenLinkDialog(url);
		}
		// True in both branches, so the web view never follows a link by itself.
		return true;
	}
}
