package cn.tormerio.base.utilities;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Sends GET requests on a background thread and answers the listener on the main thread.
 */
public class AppsHttpRequest {
	final Context context;
	/**
	 * The handler is bound to the main looper, so RequestThread's post reaches the main thread
	 * whichever thread built this object.
	 */
	final Handler handler = new Handler(Looper.getMainLooper());

	public AppsHttpRequest(Context context) {
		this.context = context;
	}

	/**
	 * GET url with the params as its query
	 */
	public void sendRequest(HttpRequestListener listener, String url, Map<String, String> params) {
		// Each call starts its own thread, with no queue or limit.
		new RequestThread(this, listener, url, params).start();
	}

	/**
	 * the body of a GET, or an IOException for a failure or a status other than 200
	 */
	static byte[] get(String url, Map<String, String> params) throws IOException {
		StringBuilder query = new StringBuilder(url);
		// Use & when the URL already has a query. For example, "a?x=1" with {y: "b c"} gives
		// "a?x=1&y=b+c".
		char separator = url.indexOf('?') < 0 ? '?' : '&';
		for (Map.Entry<String, String> param : params.entrySet()) {
			query.append(separator).append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(param.getValue(), "UTF-8"));
			separator = '&';
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(query.toString()).openConnection();
		// Timeouts are in milliseconds: 10 s to connect, 20 s per read.
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(20000);
		try {
			// Any status other than 200, other 2xx codes included, becomes an IOException.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode());
			}
			InputStream in = connection.getInputStream();
			try {
				return MainTools.readAll(in);
			} finally {
				in.close();
			}
		} finally {
			// disconnect runs even after a status error is thrown.
			connection.disconnect();
		}
	}
}
