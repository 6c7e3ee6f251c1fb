package cn.tormerio.base.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public final class BitmapLoader {
	private BitmapLoader() {
	}

	/**
	 * The picture of a file of the app's assets ("assets/...") or of the file system; null when
	 * it can't be read.
	 */
	public static Bitmap loadBitmap(Context context, String path) {
		// Any other path is read from the file system, and decodeFile returns null for a missing
		// or undecodable file.
		if (!path.startsWith("assets/")) {
			return BitmapFactory.decodeFile(path);
		}
		try {
			// Asset names are relative to assets/, so "assets/a/b.png" opens "a/b.png".
			InputStream in = context.getAssets().open(path.substring("assets/".length()));
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
