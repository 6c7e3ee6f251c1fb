/*
 * Downloads one picture on a worker thread, then posts itself to the main thread to set that
 * picture on the view.
 */
package cn.tormerio.base.utilities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.util.HashMap;

/**
 * Fetches and decodes one picture of ImageLoader, then posts itself to the main thread, where run
 * sets it as the view's background.
 */
final class ImageThread extends Thread {
	private final ImageView view;
	private final String url;
	private final int width;
	private final int height;
	private Bitmap bitmap;
	private boolean done;

	ImageThread(ImageView view, String url, int width, int height) {
		this.view = view;
		this.url = url;
		this.width = width;
		this.height = height;
	}

	@Override
	public void run() {
		// The done flag separates the two runs. The first run, on the worker thread, fetches the
		// picture. The second run, posted to the main looper, sets the background, since views are
		// changed only there.
		if (done) {
			if (bitmap != null) {
				view.setBackgroundDrawable(new BitmapDrawable(view.getResources(), bitmap));
			}
			return;
		}
		try {
			byte[] data = AppsHttpRequest.get(url, new HashMap<String, String>());
			Bitmap decoded = BitmapFactory.decodeByteArray(data, 0, data.length);
			// decodeByteArray returns null for bytes that are not a picture; bitmap then stays
			// null and the view is left as it is.
			if (decoded != null) {
				// Scales to exactly width x height, so the aspect ratio is not kept.
				bitmap = Bitmap.createScaledBitmap(decoded, width, height, true);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Also set after a caught IOException, so the posted run shows nothing instead of fetching
		// again.
		done = true;
		new Handler(Looper.getMainLooper()).post(this);
	}
}
