/*
 * Starts the app by building the links tab, binding it to this activity, giving it the app's name
 * and a fixed id, and installing it as the root of the fragment container.
 */
package cn.tormerio.shell.jiangxilvyou28129;

import android.os.Bundle;

import cn.tormerio.base.AppsFragmentActivity;
import cn.tormerio.base.vo.AppsFragmentInfo;
import cn.tormerio.shell.tabs.sqlink_web_info_tab.layout1.SQLink_Web_Info_TabLayout1Fragment;

/**
 * The launcher: shows the links tab as the root page.
 */
public class MainActivity extends AppsFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SQLink_Web_Info_TabLayout1Fragment tab = new SQLink_Web_Info_TabLayout1Fragment();
		tab.setCurrentFragmentActivity(this);
		tab.fragmentInfo = new AppsFragmentInfo(getString(R.string.app_name), "402881e53537f04f013550ef33df002a");
		tab.pushRoot(R.id.fragmentContainer, false, null);
	}
}
