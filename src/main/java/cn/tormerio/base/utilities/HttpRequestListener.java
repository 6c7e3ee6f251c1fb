/*
 * Gets an AppsHttpRequest's result on the main thread: the response text, or an error string.
 */
package cn.tormerio.base.utilities;

// 网络请求的回调, 在主线程中调用
public interface HttpRequestListener {

	void httpRequestDidFinish(AppsHttpRequest request, String apiname, String response);

	void httpRequestDidFail(AppsHttpRequest request, String errorCode);
}
