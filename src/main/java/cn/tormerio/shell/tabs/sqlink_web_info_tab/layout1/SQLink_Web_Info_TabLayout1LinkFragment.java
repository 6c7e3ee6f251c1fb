/*
 * Shows the tab's link in a WebView with back, forward and refresh buttons. onCreateView reads
 * link and title from the arguments and sets up the web view with JavaScript, built-in zoom whose
 * on-screen buttons are hidden through reflection, and a wide viewport. For the layout23 home
 * layout it calls, by reflection, setRemoveBarBotton, removeButtonBar and setMarginBootoom on the
 * navigation fragment, and onDestroyView calls showButtonBar. onResume sets the title and loads
 * the link. The HTTP callbacks trim the reply and pass it to TaskRunner with load and error
 * callbacks.
 */
package cn.tormerio.shell.tabs.sqlink_web_info_tab.layout1;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ZoomButtonsController;

import cn.tormerio.base.AppsNormalFragment;
import cn.tormerio.base.utilities.AppsHttpRequest;
import cn.tormerio.base.utilities.CommonUtil;
import cn.tormerio.base.utilities.HttpRequestListener;
import cn.tormerio.base.utilities.ReflectionUtil;
import cn.tormerio.base.utilities.TaskRunner;
import cn.tormerio.base.utilities.ViewUtil;
import cn.tormerio.base.views.AppsLoadingDialog;
import cn.tormerio.base.views.LoadingDialogListener;
import cn.tormerio.base.vo.AppsDataInfo;
import cn.tormerio.shell.jiangxilvyou28129.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Implements a fragment that opens the tab's link in a web view
 * 
 * 
 */
public class SQLink_Web_Info_TabLayout1LinkFragment extends AppsNormalFragment implements View.OnClickListener, HttpRequestListener,
		LoadingDialogListener {

	WebView webView;
	String blank = "";
	private Button refreshButton;
	Button backwardButton;
	Button forwardButton;
	/** 访问网络进度条对话窗口 */
	protected AppsLoadingDialog loadingDialog;
	/** 传过来的当前标签对应的宿主控制器 **/
	protected Context hostContext;
	/** 标签页链接 **/
	private String link;
	/** 标签页标题 **/
	private String pageTitle;

	@Override
	public void httpRequestDidFail(AppsHttpRequest request, String errorCode) {// 访问数据失败
		onCancelLoadingDialog();
	}

	@Override
	public void httpRequestDidFinish(AppsHttpRequest request, String apiname, String response) {// 访问数据成功
		onCancelLoadingDialog();
		// 截取字符串，去掉前5个字符和末尾字符
		String subresponse = null;
		// For a 12-character reply, substring(5, 11) keeps characters 5 through 10; replies of 5
		// characters or fewer, empty or null pass through untrimmed.
		if (!TextUtils.isEmpty(response) && response.length() > 5) {

			subresponse = response.substring(5, response.length() - 1);
		} else {
			subresponse = response;
		}
		TaskRunner.execute(new LinkLoadCallback(this, subresponse), new LinkErrorCallback(this));

	}

	@Override
	public void onCancelLoadingDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		// Buttons are matched by identity; back and forward do nothing when the history cannot
		// move that way.
		if (v == backwardButton) {
			if (webView.canGoBack()) {
				webView.goBack();
			}
		} else if (v == forwardButton) {
			if (webView.canGoForward()) {
				webView.goForward();
			}
		} else if (v == refreshButton) {
			webView.reload(); // 刷新
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Read the link and title from the fragment arguments
		Bundle b = getArguments();
		// The fragment must be created with an arguments bundle; a missing key leaves the value
		// null.
		link = b.getString("link");
		pageTitle = b.getString("title");
		hostContext = getActivity();
		View view = inflater.inflate(R.layout.fragment_tabs_sqlink_web_info_tab_layout1_abs, container, false);
		loadingDialog = new AppsLoadingDialog(hostContext, this);
		// Each reflective lookup is null-checked, so a method the navigation fragment lacks is
		// skipped; only the three reflection exceptions below are caught and logged.
		if (AppsDataInfo.getInstance(hostContext).getHomePageLayout().equals("layout23")) {
			try {
				Method mInvoke = ReflectionUtil.getMethod(navigationFragment, "setRemoveBarBotton", boolean.class);
				if (mInvoke != null) {
					mInvoke.invoke(navigationFragment, true);
				}
				mInvoke = ReflectionUtil.getMethod(navigationFragment, "removeButtonBar");
				if (mInvoke != null) {
					mInvoke.invoke(navigationFragment);
				}
				mInvoke = ReflectionUtil.getMethod(navigationFragment, "setMarginBootoom");
				if (mInvoke != null) {
					mInvoke.invoke(navigationFragment);
				}
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
		// Initialize the back, forward, and refresh buttons in the layout
		backwardButton = ViewUtil.setupButton(view, R.id.backwardButton, this);

		forwardButton = ViewUtil.setupButton(view, R.id.forwardButton, this);

		refreshButton = ViewUtil.setupButton(view, R.id.refreshButton, this);
		// Initialize the webView for browsing the specified link

		webView = ViewUtil.findWebView(view);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		final WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// 启用内置缩放装置
		webSettings.setBuiltInZoomControls(true);
		// 隐藏原生的缩放控件
		try {
			// Replaces the WebView's private zoom controller with one whose controls are GONE, so
			// pinch zoom still works with no on-screen buttons; if the field is absent, the error
			// is logged and the default controls stay.
			Field field = WebView.class.getDeclaredField("mZoomButtonsController");
			field.setAccessible(true);
			ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(webView);
			mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
			try {
				field.set(webView, mZoomButtonsController);
			} catch (IllegalArgumentException ee) {
				ee.printStackTrace();
			} catch (IllegalAccessException ee) {
				ee.printStackTrace();
			}
		} catch (SecurityException ee) {
			ee.printStackTrace();
		} catch (NoSuchFieldException ee) {
			ee.printStackTrace();
		}
		// The page is laid out at its viewport width and zoomed out to fit the screen.
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webView.setWebChromeClient(new LinkChromeClient(this));
		webView.setWebViewClient(new LinkWebViewClient(this));
		return view;
	}

	@Override
	public void onDestroyView() {
		// remove hide buttonBar
		if (AppsDataInfo.getInstance(hostContext).getHomePageLayout().equals("layout23") && navigationFragment != null) {
			try {
				Method mInvoke = ReflectionUtil.getMethod(navigationFragment, "showButtonBar");
				if (mInvoke != null) {
					mInvoke.invoke(navigationFragment);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		appsFragmentProgressBartINVISIBLE();
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		// 设置标题栏
		super.onResume();
		setTitle(pageTitle);
		// Closes any loading dialog left open before the page loads.
		onCancelLoadingDialog();
		if (!CommonUtil.isEmpty(link)) {
			// 不包含http://或https://时在前面加http://
			if (!link.contains("http://") && !link.contains("https://")) {
				StringBuffer buffer = new StringBuffer();
				buffer.append("http://").append(link);
				link = buffer.toString();
			}
		}
		// Runs on every resume, so coming back to the fragment reloads the link from the start.
		webView.loadUrl(link);
	}
}
