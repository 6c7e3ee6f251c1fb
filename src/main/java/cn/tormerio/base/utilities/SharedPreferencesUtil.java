package cn.tormerio.base.utilities;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesUtil {

	private SharedPreferencesUtil() {
	}

	/**
	 * A value of the preferences file: type 2 reads a boolean, any other type a string.
	 */
	public static Object getValue(Context context, String file, String key, Object defaultValue, int type) {
		SharedPreferences preferences = context.getSharedPreferences(file, Context.MODE_PRIVATE);
		if (type == 2) {
			// defaultValue must be a Boolean here and a String below, or the cast throws. A null
			// Boolean throws when unboxed.
			return preferences.getBoolean(key, (Boolean) defaultValue);
		}
		return preferences.getString(key, (String) defaultValue);
	}
}
