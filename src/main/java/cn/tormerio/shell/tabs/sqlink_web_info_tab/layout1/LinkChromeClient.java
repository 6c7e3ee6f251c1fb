/*
 * Chrome client of the link page that mirrors load progress on the navigation bar's progress bar.
 */
package cn.tormerio.shell.tabs.sqlink_web_info_tab.layout1;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the navigation bar's progress bar while the link page loads.
 */
final class LinkChromeClient extends WebChromeClient {
	final SQLink_Web_Info_TabLayout1LinkFragment fragment;

	LinkChromeClient(SQLink_Web_Info_TabLayout1LinkFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Any value below 100, such as 30, shows the bar; 100 hides it.
		if (newProgress < 100) {
			fragment.appsFragmentProgressBarVisiable();
		} else {
			fragment.appsFragmentProgressBartINVISIBLE();
		}
	}
}
