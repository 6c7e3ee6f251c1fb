package cn.tormerio.base.utilities;

import android.content.Context;

public final class CommonUtil {

	private CommonUtil() {
	}

	/**
	 * a string of the app's resources, in the current language
	 */
	public static String getString(Context context, int id) {
		return context.getResources().getString(id);
	}

	/**
	 * true for null or ""
	 */
	public static boolean isEmpty(String text) {
		// A string of only spaces is not empty.
		return text == null || text.length() == 0;
	}
}
