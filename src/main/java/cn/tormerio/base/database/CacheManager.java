package cn.tormerio.base.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.tormerio.base.utilities.MainTools;
import cn.tormerio.base.vo.SqPhotoLayout;

import org.json.JSONObject;

/**
 * Keeps the last reply for each URL and key in SQLite, for reading back offline.
 */
public final class CacheManager {
	private CacheManager() {
	}

	private static SQLiteDatabase open(Context context) {
		// The database is opened on every call, and each public method closes it in finally.
		SQLiteDatabase db = context.openOrCreateDatabase("cache.db", Context.MODE_PRIVATE, null);
		// The key (url, key) allows one row per pair, which the INSERT OR REPLACE in saveCache
		// overwrites.
		db.execSQL("CREATE TABLE IF NOT EXISTS cache (url TEXT NOT NULL, key TEXT NOT NULL, text TEXT, PRIMARY KEY (url, key))");
		return db;
	}

	/**
	 * keep text as the last reply for url and key
	 */
	public static void saveCache(Context context, String url, String key, String text) {
		SQLiteDatabase db = open(context);
		try {
			// This replaces the pair's earlier text, so only the last reply is kept.
			db.execSQL("INSERT OR REPLACE INTO cache (url, key, text) VALUES (?, ?, ?)", new Object[] { url, key, text });
		} finally {
			db.close();
		}
	}

	/**
	 * the last reply for url and key, parsed; null when there is none or it does not parse
	 */
	public static SqPhotoLayout readSqPhotoLayout(Context context, String url, String key) {
		SQLiteDatabase db = open(context);
		try {
			Cursor cursor = db.rawQuery("SELECT text FROM cache WHERE url = ? AND key = ?", new String[] { url, key });
			try {
				if (!cursor.moveToFirst()) {
					return null;
				}
				// The stored text may wrap the JSON, as in callback({...}), so the braces are cut
				// out first.
				JSONObject json = MainTools.subStringToJSONObject(cursor.getString(0));
				return json == null ? null : SqPhotoLayout.createListFromJSONObject(json);
			} finally {
				cursor.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			db.close();
		}
	}
}
