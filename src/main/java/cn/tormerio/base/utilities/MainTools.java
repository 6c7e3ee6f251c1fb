package cn.tormerio.base.utilities;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class MainTools {

	private MainTools() {
	}

	/**
	 * Switches the app's resources to Chinese (type 0) or English (any other type).
	 */
	public static void changelanguage(Context context, int type) {
		Resources resources = context.getResources();
		// The configuration in use is copied, so it only changes through updateConfiguration.
		Configuration config = new Configuration(resources.getConfiguration());
		config.setLocale(type == 0 ? Locale.SIMPLIFIED_CHINESE : Locale.ENGLISH);
		resources.updateConfiguration(config, resources.getDisplayMetrics());
	}

	/**
	 * The text of a file of the app's assets, named "assets/..."; null when it can't be read.
	 */
	public static String startParse(Context context, String path) {
		try {
			// The prefix is cut without a check, so a path shorter than "assets/" throws
			// StringIndexOutOfBoundsException, which is not caught.
			InputStream in = context.getAssets().open(path.substring("assets/".length()));
			try {
				return new String(readAll(in), "UTF-8");
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The JSON object inside a reply such as callback({...}); null when it holds none.
	 */
	public static JSONObject subStringToJSONObject(String text) throws JSONException {
		// The object runs from the first '{' to the last '}'. For example, "cb({"a":{}});" gives
		// {"a":{}}.
		int start = text.indexOf('{');
		int end = text.lastIndexOf('}');
		if (start < 0 || end < start) {
			return null;
		}
		return new JSONObject(text.substring(start, end + 1));
	}

	/**
	 * all the bytes of a stream
	 */
	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		// read blocks until at least one byte arrives or the stream ends with -1, so the loop
		// stops only at the end.
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}
