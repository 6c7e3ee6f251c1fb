/*
 * Launches the app under Robolectric with native graphics and waits for its first page or the
 * empty view. It prints the navigation title and the row titles, then saves a PNG of the whole
 * window to target/start.png.
 */
package cn.tormerio.shell.jiangxilvyou28129;

import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric, its host here: run with -Dtest=Start while the content
 * server stand-in runs (see README). Prints the title and the rows' titles and saves
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		MainActivity activity = TestApp.launch();
		// The list's adapter counts the header and footer too, so more than two entries means at
		// least one row arrived.
		TestApp.waitFor(() -> TestApp.list(activity).getAdapter().getCount() > 2
				|| activity.findViewById(R.id.sqlink_web_info_layout1_emtyView).getVisibility() == View.VISIBLE);
		List<String> titles = TestApp.rowTitles(TestApp.list(activity));
		System.out.println("title: " + TestApp.title(activity));
		System.out.println("rows: " + titles);
		TestApp.waitFor(() -> TestApp.list(activity).getChildAt(1).findViewById(R.id.sqlink_web_info_layout1_leftimg).getBackground() != null);
		View window = activity.getWindow().getDecorView();
		// The decor view is drawn into an ARGB bitmap of its own size; PNG ignores the quality 100
		// as it is lossless.
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		assertFalse(titles.isEmpty());
	}
}
