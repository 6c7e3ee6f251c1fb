/*
 * Robolectric tests of the links tab, started as the app starts, against the local content server.
 * They cover the first page, paging on reaching the end, pull-down refresh, the empty view when no
 * server answers, the offline cache, the bundled demo data and opening an item's link page.
 */
package cn.tormerio.shell.jiangxilvyou28129;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.tormerio.shell.tabs.sqlink_web_info_tab.layout1.SQLink_Web_Info_TabLayout1Fragment;
import cn.tormerio.shell.tabs.sqlink_web_info_tab.layout1.SQLink_Web_Info_TabLayout1LinkFragment;

import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.ContentServer;

/**
 * The links tab, started as a user starts the app, against the content server stand-in (a tab of
 * 25 items, 10 to a page).
 */
@RunWith(RobolectricTestRunner.class)
public class LinksTabTest {
	/**
	 * Titles of the first page in server order; a row shows two of them, left then right.
	 */
	static final List<String> PAGE_ONE = Arrays.asList("庐山", "井冈山", "三清山", "龙虎山", "婺源", "滕王阁", "景德镇", "鄱阳湖", "明月山", "龟峰");
	private HttpServer server;

	@After
	public void stopServer() {
		// Some tests never start a server, or stop it themselves and set the field to null.
		if (server != null) {
			server.stop(0);
		}
	}

	private MainActivity startWithRows(int rows) throws Exception {
		server = TestApp.startServer();
		MainActivity activity = TestApp.launch();
		TestApp.waitFor(() -> TestApp.rowTitles(TestApp.list(activity)).size() == rows);
		return activity;
	}

	private static View emptyView(MainActivity activity) {
		return activity.findViewById(R.id.sqlink_web_info_layout1_emtyView);
	}

	/** flings the list to its end (1) or its top (-1) */
	private static void scroll(ListView list, int direction) {
		for (int i = 0; i < 20; i++) {
			// Twenty scrolls of half the list's height each, ten heights in all, reach either end
			// of the loaded rows.
			list.scrollListBy(direction * list.getHeight() / 2);
		}
	}

	@Test
	public void startShowsPageOne() throws Exception {
		MainActivity activity = startWithRows(10);
		ListView list = TestApp.list(activity);
		assertEquals("江西旅游", TestApp.title(activity));
		assertEquals(PAGE_ONE, TestApp.rowTitles(list));
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(View.GONE, emptyView(activity).getVisibility());
		// No dialog is left showing once page one has shown.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// 婺源 (row 3, left) has no picture
		View row = list.getAdapter().getView(list.getHeaderViewsCount() + 2, null, list);
		assertEquals(View.INVISIBLE, row.findViewById(R.id.sqlink_web_info_layout1_leftimg).getVisibility());
		// The first row's left image gets a background only once its picture has arrived, so the
		// test waits for it.
		TestApp.waitFor(() -> list.getChildAt(1).findViewById(R.id.sqlink_web_info_layout1_leftimg).getBackground() != null);
	}

	@Test
	public void endOfListLoadsNextPagesAndPullDownLoadsPageOne() throws Exception {
		MainActivity activity = startWithRows(10);
		ListView list = TestApp.list(activity);
		// Pages 2 and 3 add 10 and then 5 items, so the counts go 10, 20, 25.
		for (int rows : new int[] { 20, 25 }) {
			scroll(list, 1);
			TestApp.waitFor(() -> TestApp.rowTitles(list).size() == rows && list.getVisibility() == View.VISIBLE);
		}
		assertEquals("井冈山", TestApp.rowTitles(list).get(1));
		assertEquals("八大山人纪念馆", TestApp.rowTitles(list).get(24));
		// The last adapter position is the footer, which reads the no-more text once all 25 items
		// are in.
		TextView footer = (TextView) list.getAdapter().getView(list.getCount() - 1, null, list);
		assertEquals(activity.getString(R.string.no_more), footer.getText().toString());
		// Scrolling to the end again must send no further page request; the sleep gives any
		// background request time to reach the server.
		int requests = ContentServer.pageRequests.get();
		scroll(list, 1);
		TestApp.waitFor(() -> true);
		Thread.sleep(200);
		TestApp.waitFor(() -> true);
		assertEquals(requests, ContentServer.pageRequests.get());

		scroll(list, -1);
		TestApp.waitFor(() -> list.getFirstVisiblePosition() == 0);
		long now = SystemClock.uptimeMillis();
		// A drag from y 10 down to y 300 at the list's top is a pull-down that reloads page one,
		// leaving only its ten rows.
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 300, 0));
		TestApp.waitFor(() -> TestApp.rowTitles(list).size() == 10);
		assertEquals(PAGE_ONE, TestApp.rowTitles(list));
	}

	@Test
	public void serverDownShowsNoNetworkInTheSettingsLanguage() throws Exception {
		// No server is started, so the request fails, the list is hidden and the empty view shows
		// the no-network text.
		MainActivity activity = TestApp.launch();
		TestApp.waitFor(() -> emptyView(activity).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, TestApp.list(activity).getVisibility());
		assertEquals("当前无网络", ((TextView) emptyView(activity)).getText().toString());
	}

	@Test
	public void offlineCacheShowsTheLastReply() throws Exception {
		// Turns on the offline cache; a launch with nothing cached still shows the empty view.
		RuntimeEnvironment.getApplication().getSharedPreferences("cache.data", 0).edit().putBoolean("OpenCache", true).commit();
		MainActivity noCache = TestApp.launch();
		TestApp.waitFor(() -> emptyView(noCache).getVisibility() == View.VISIBLE);
		assertEquals("当前无网络", ((TextView) emptyView(noCache)).getText().toString());

		// One load with the server fills the cache; with the server stopped, a new launch shows
		// the same ten rows.
		startWithRows(10);
		server.stop(0);
		// Set to null so the @After method does not stop it a second time.
		server = null;
		MainActivity offline = TestApp.launch();
		TestApp.waitFor(() -> TestApp.rowTitles(TestApp.list(offline)).size() == 10);
		assertEquals(PAGE_ONE, TestApp.rowTitles(TestApp.list(offline)));
		assertEquals(View.VISIBLE, TestApp.list(offline).getVisibility());
	}

	@Test
	public void demoDataShowsTheBundledRows() throws Exception {
		MainActivity activity = TestApp.launch();
		TestApp.waitFor(() -> emptyView(activity).getVisibility() == View.VISIBLE);
		SQLink_Web_Info_TabLayout1Fragment tab = (SQLink_Web_Info_TabLayout1Fragment) activity.appsFragmentGetCurrentFragment(null);
		// With no server, the demo text is read and shown, which fills the list with five bundled
		// rows and hides the empty view.
		tab.ShowDamoData(tab.ReadDemoDateText());
		TestApp.waitFor(() -> TestApp.list(activity).getVisibility() == View.VISIBLE);
		assertEquals(Arrays.asList("滕王阁", "八一广场", "秋水广场", "南昌之星", "象湖"), TestApp.rowTitles(TestApp.list(activity)));
		assertEquals(View.GONE, emptyView(activity).getVisibility());
	}

	@Test
	public void tappingAnItemOpensItsLinkPage() throws Exception {
		MainActivity activity = startWithRows(10);
		TestApp.list(activity).getChildAt(1).findViewById(R.id.sqlink_web_info_layout1_left).performClick();
		TestApp.waitFor(() -> activity.appsFragmentGetCurrentFragment(null) instanceof SQLink_Web_Info_TabLayout1LinkFragment);
		// Tapping the first row's left half pushes the link page with the first item's link and
		// title as arguments.
		assertEquals("http://example.com/links/1", activity.appsFragmentGetCurrentFragment(null).getArguments().getString("link"));
		assertEquals("庐山", activity.appsFragmentGetCurrentFragment(null).getArguments().getString("title"));
		assertTrue(activity.appsFragmentIsRoot(activity.appsFragmentGetCurrentFragment(null)) == Boolean.FALSE);
	}
}
