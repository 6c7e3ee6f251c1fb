package cn.tormerio.base.utilities;

import android.widget.ImageView;

/**
 * Loads pictures off the main thread and shows them as the background of an ImageView.
 */
public final class ImageLoader {

	private ImageLoader() {
	}

	/**
	 * fetch the picture at url, scaled to about width x height, into the view's background
	 */
	public static void loadImage(ImageView view, String url, int width, int height) {
		// One new thread is started per picture. The background is set later on the main thread,
		// and not at all when loading fails.
		new ImageThread(view, url, width, height).start();
	}
}
