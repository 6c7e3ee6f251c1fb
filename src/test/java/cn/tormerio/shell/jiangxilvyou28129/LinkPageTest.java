/*
 * Robolectric tests of the link page against the local content server. Before each test the app
 * starts, the first page of ten rows loads, and the second item is tapped to open its link page
 * and web view. The tests check the loaded URL, the progress bar, in-page navigation and the back
 * key back to the tab. They also check the dialog shown for links that the web view does not load.
 */
package cn.tormerio.shell.jiangxilvyou28129;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import cn.tormerio.base.AppsFragment;
import cn.tormerio.base.AppsRootFragment;
import cn.tormerio.base.utilities.ViewUtil;
import cn.tormerio.shell.tabs.sqlink_web_info_tab.layout1.SQLink_Web_Info_TabLayout1Fragment;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * The link page, opened by tapping an item of the links tab.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkPageTest {
	private HttpServer server;
	private MainActivity activity;
	private WebView webView;

	@Before
	public void openSecondItem() throws Exception {
		// The server is started before launch so the tab's first page request gets a reply.
		server = TestApp.startServer();
		activity = TestApp.launch();
		ListView list = TestApp.list(activity);
		// Child 0 of the list is a header, so the wait needs a second child as well as the ten
		// titles.
		TestApp.waitFor(() -> list.getChildCount() > 1 && TestApp.rowTitles(list).size() == 10);
		// 井冈山, whose link has no http://
		list.getChildAt(1).findViewById(R.id.sqlink_web_info_layout1_right).performClick();
		// The link page is taken as open when its backward button appears.
		TestApp.waitFor(() -> activity.findViewById(R.id.backwardButton) != null);
		webView = ViewUtil.findWebView(activity.getFragmentContainerLayout());
	}

	@After
	public void stopServer() {
		// stop(0) frees the port at once for the next test's server.
		server.stop(0);
	}

	@Test
	public void showsDrivesAndLeavesTheLink() throws Exception {
		ShadowWebView shadow = shadowOf(webView);
		assertEquals("井冈山", TestApp.title(activity));
		assertEquals("http://example.org/links/2", shadow.getLastLoadedUrl());

		View progress = activity.findViewById(R.id.navigationProgressBar);
		shadow.getWebChromeClient().onProgressChanged(webView, 30);
		assertEquals(View.VISIBLE, progress.getVisibility());
		shadow.getWebChromeClient().onProgressChanged(webView, 100);
		assertEquals(View.INVISIBLE, progress.getVisibility());

		// A web URL is loaded in the same web view instead of leaving the app.
		shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.com/next");
		assertEquals("https://example.com/next", shadow.getLastLoadedUrl());
		// Two history entries let the backward and forward buttons act; each of the three buttons
		// calls its web view method once.
		shadow.pushEntryToHistory("http://example.org/links/2");
		shadow.pushEntryToHistory("https://example.com/next");
		activity.findViewById(R.id.backwardButton).performClick();
		assertEquals(1, shadow.getGoBackInvocations());
		activity.findViewById(R.id.forwardButton).performClick();
		assertEquals(1, shadow.getGoForwardInvocations());
		activity.findViewById(R.id.refreshButton).performClick();
		assertEquals(1, shadow.getReloadInvocations());

		// Back is pressed while the bar shows at 30; after returning to the tab the bar must be
		// invisible and the tab the root again.
		shadow.getWebChromeClient().onProgressChanged(webView, 30);
		activity.onBackPressed();
		TestApp.waitFor(() -> activity.appsFragmentGetCurrentFragment(null) instanceof SQLink_Web_Info_TabLayout1Fragment
				&& TestApp.rowTitles(TestApp.list(activity)).size() == 10);
		AppsFragment tab = activity.appsFragmentGetCurrentFragment(null);
		assertEquals("江西旅游", TestApp.title(activity));
		assertTrue(((AppsRootFragment) tab).isRoot());
		assertEquals(View.INVISIBLE, progress.getVisibility());

		// 三清山, whose link is https://
		TestApp.list(activity).getChildAt(2).findViewById(R.id.sqlink_web_info_layout1_left).performClick();
		TestApp.waitFor(() -> activity.findViewById(R.id.backwardButton) != null);
		WebView https = ViewUtil.findWebView(activity.getFragmentContainerLayout());
		// An https link is loaded unchanged.
		assertEquals("https://example.com/links/3", shadowOf(https).getLastLoadedUrl());
	}

	@Test
	public void otherAppLinkOpensOnlyWhenAsked() throws Exception {
		shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:10086");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A link that is not http or https opens a dialog; its positive button starts nothing,
		// while the negative one below starts an ACTION_VIEW intent carrying the link.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestApp.waitFor(() -> !dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());

		shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:10086");
		AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
		second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		TestApp.waitFor(() -> !second.isShowing());
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("tel:10086", intent.getDataString());
	}
}
