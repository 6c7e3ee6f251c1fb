package cn.tormerio.base.utilities;

import java.io.IOException;
import java.util.Map;

/**
 * Runs one request of AppsHttpRequest, then posts itself to the main thread, where run hands the
 * answer to the listener.
 */
final class RequestThread extends Thread {
	private final AppsHttpRequest request;
	private final HttpRequestListener listener;
	private final String url;
	private final Map<String, String> params;
	private String response;
	private String error;
	private boolean done;

	RequestThread(AppsHttpRequest request, HttpRequestListener listener, String url, Map<String, String> params) {
		this.request = request;
		this.listener = listener;
		this.url = url;
		this.params = params;
	}

	@Override
	public void run() {
		// The posted second run, on the main thread, calls the listener. The first run, here, does
		// the request.
		if (done) {
			if (error == null) {
				listener.httpRequestDidFinish(request, url, response);
			} else {
				listener.httpRequestDidFail(request, error);
			}
			return;
		}
		try {
			response = new String(AppsHttpRequest.get(url, params), "UTF-8");
		} catch (IOException e) {
			// A non-null error marks failure, and its text reaches the listener as errorCode.
			error = String.valueOf(e);
		}
		// This is set before posting so the posted run delivers the result instead of requesting
		// again.
		done = true;
		request.handler.post(this);
	}
}
