package cn.tormerio.shell.jiangxilvyou28129;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import server.ContentServer;

/**
 * The app as a user starts it, against the content server stand-in of stubs/.
 */
final class TestApp {

	private TestApp() {
	}

	/** the stand-in on the port of the server setting, with the tab of stubs/data (25 items) */
	static HttpServer startServer() throws Exception {
		// Port 8099 must match the app's server setting; the 25 items come from stubs/data.
		return ContentServer.start(8099, Paths.get("stubs/data"));
	}

	static MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** runs the main looper until the condition holds, for 10 seconds at most */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// 500 rounds advance the looper's clock 20 ms each, 10 seconds in all; the real sleep
		// gives the HTTP threads time to reply.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("timed out");
	}

	static ListView list(MainActivity activity) {
		return (ListView) activity.findViewById(R.id.sqlink_web_info_layout1_listView);
	}

	/** the titles the list's rows show, left then right, visible halves only */
	static List<String> rowTitles(ListView list) {
		List<String> titles = new ArrayList<>();
		ListAdapter adapter = list.getAdapter();
		// Header and footer positions are skipped; they hold no items.
		for (int i = list.getHeaderViewsCount(); i < adapter.getCount() - list.getFooterViewsCount(); i++) {
			View row = adapter.getView(i, null, list);
			int[][] halves = { { R.id.sqlink_web_info_layout1_left, R.id.sqlink_web_info_layout1_lefttextview },
					{ R.id.sqlink_web_info_layout1_right, R.id.sqlink_web_info_layout_righttext } };
			for (int[] half : halves) {
				// A row with one item hides its right half, as the last row of 25 items does.
				if (row.findViewById(half[0]).getVisibility() == View.VISIBLE) {
					titles.add(((TextView) row.findViewById(half[1])).getText().toString());
				}
			}
		}
		return titles;
	}

	static String title(MainActivity activity) {
		return ((TextView) activity.findViewById(R.id.navigationTitle)).getText().toString();
	}
}
