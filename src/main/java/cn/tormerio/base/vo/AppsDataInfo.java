package cn.tormerio.base.vo;

import android.content.Context;
import android.content.res.Resources;

import cn.tormerio.shell.jiangxilvyou28129.R;

/**
 * The app's settings, kept as resources of the app (res/values/settings.xml).
 */
public final class AppsDataInfo {
	private final Resources resources;

	private AppsDataInfo(Resources resources) {
		this.resources = resources;
	}

	/**
	 * the settings of the app that the context belongs to
	 */
	public static AppsDataInfo getInstance(Context context) {
		// A new object is made on every call, so values follow the resources' current locale and
		// configuration.
		return new AppsDataInfo(context.getResources());
	}

	/** the content server's address **/
	public String getServer() {
		return resources.getString(R.string.server);
	}

	/** zh_cn for Chinese, anything else for English **/
	public String getLanguage() {
		// Read as a string, so callers compare the text itself.
		return resources.getString(R.string.language);
	}

	/** the skin's folder, under assets/ **/
	public String getSkinPath() {
		return resources.getString(R.string.skin_path);
	}

	public String getHomePageLayout() {
		return resources.getString(R.string.home_page_layout);
	}
}
