package cn.tormerio.base.utilities;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

public final class ViewUtil {
	private ViewUtil() {
	}

	/**
	 * the button of this id in the view, with the click listener set
	 */
	public static Button setupButton(View view, int id, View.OnClickListener listener) {
		// This throws ClassCastException when the view is not a Button, and NullPointerException
		// when no view has the id.
		Button button = (Button) view.findViewById(id);
		button.setOnClickListener(listener);
		return button;
	}

	/**
	 * the first WebView in the view's tree, or null
	 */
	public static WebView findWebView(View view) {
		// The search is depth first: the view itself is checked, then its children in order.
		if (view instanceof WebView) {
			return (WebView) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				WebView webView = findWebView(group.getChildAt(i));
				if (webView != null) {
					return webView;
				}
			}
		}
		return null;
	}
}
