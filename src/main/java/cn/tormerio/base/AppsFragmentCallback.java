/*
 * Callbacks that a host offers to AppsFragment instances for navigation and screen chrome:
 * tracking the current fragment, showing the navigation bar, setting the title, toggling a
 * progress bar and a share button, and registering share click handlers. Every method except the
 * last two takes the calling fragment first, so one host can serve several fragments. The last two
 * return host-wide views.
 */
package cn.tormerio.base;

import android.view.View;
import android.widget.Button;

public interface AppsFragmentCallback {

	AppsFragment appsFragmentGetCurrentFragment(AppsFragment fragment);

	void appsFragmentSetCurrentFragment(AppsFragment fragment);

	void appsFragmentInitNavigationBar(AppsFragment fragment);

	void appsFragmentShowNavigationBar(AppsFragment fragment,boolean isShow);

	void appsFragmentSetTitle(AppsFragment fragment, String title);
	
	void appsFragmentProgressBartINVISIBLE(AppsFragment fragment);
	
	void appsFragmentProgressBarVisiable(AppsFragment fragment);
	
	Button appsFragmentgetShareBt(AppsFragment fragment);
	
	void appsFragmentsetShareBtINVISIBLE(AppsFragment fragment);
	
	void appsFragmentsetShareBtVisiable(AppsFragment fragment);

    void appsFragmentsetShareBtClicktListener(AppsFragment fragment, ShareClickListener shareListener);
    
	void appsFragmentsetShareBtFlexiClicktListener(AppsFragment fragment, FlexiShareClickListener flexiShareListener);
	
	Boolean appsFragmentIsRoot(AppsFragment fragment);
	
	View getFragmentContainerLayout();
	
	View appsFragmentGetNavigationView();
}
