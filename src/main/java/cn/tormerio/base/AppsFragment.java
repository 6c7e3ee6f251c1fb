package cn.tormerio.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import cn.tormerio.base.vo.AppsFragmentInfo;

/**
 * Base of the app's pages: knows its activity, its container and the root fragment that counts
 * the navigation depth, and asks the activity for the navigation bar through AppsFragmentCallback.
 */
public class AppsFragment extends Fragment {
	public FragmentManager manager;
	public int currentIndex;
	public AppsRootFragment navigationFragment;
	public int containerId;
	public boolean fromMore;
	public AppsFragmentInfo fragmentInfo;
	public AppsFragmentActivity currentFragmentActivity;
	private String uniqueTag;

	/**
	 * Android recreates fragments through this constructor, so the activity is then taken from
	 * onAttach.
	 */
	public AppsFragment() {
	}

	public AppsFragment(AppsFragmentActivity activity, int containerId) {
		setCurrentFragmentActivity(activity);
		this.containerId = containerId;
	}

	/**
	 * set the root fragment that counts the navigation depth
	 */
	public void setRootFragment(AppsRootFragment rootFragment) {
		navigationFragment = rootFragment;
	}

	/**
	 * set the hosting activity and its fragment manager
	 */
	public void setCurrentFragmentActivity(AppsFragmentActivity activity) {
		currentFragmentActivity = activity;
		// The manager comes from the activity, so replace works only after an activity is set.
		manager = activity.getSupportFragmentManager();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// An activity given earlier is kept. Otherwise the attaching activity is used, and it must
		// be an AppsFragmentActivity or the cast throws.
		if (currentFragmentActivity == null) {
			setCurrentFragmentActivity((AppsFragmentActivity) activity);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registering on every resume keeps the activity's current fragment the one in front,
		// which onBackPressed uses to find the root.
		currentFragmentActivity.appsFragmentSetCurrentFragment(this);
		// Without fragmentInfo, the bar keeps whatever title it already shows.
		if (fragmentInfo != null) {
			setTitle(fragmentInfo.getTitle());
		}
	}

	public void setContainerId(int containerId) {
		this.containerId = containerId;
	}

	/**
	 * hand the "more" mode on to a fragment
	 */
	public void setFromMore(boolean fromMore, AppsFragment fragment) {
		// This sets the flag on the given fragment, not on this one.
		fragment.fromMore = fromMore;
	}

	/**
	 * set the data the page reads as its arguments
	 */
	public void setBundle(Bundle bundle) {
		setArguments(bundle);
	}

	/**
	 * show a fragment in the container, on the back stack
	 */
	public void replace(int containerId, AppsFragment fragment, boolean slideInOut) {
		// The back-stack entry has no name. commit only schedules the change, so it runs later on
		// the main thread.
		manager.beginTransaction().replace(containerId, fragment).addToBackStack(null).commit();
	}

	public String getUniqueTag() {
		return uniqueTag;
	}

	public void setUniqueTag(String uniqueTag) {
		this.uniqueTag = uniqueTag;
	}

	/**
	 * show a title in the navigation bar
	 */
	public void setTitle(String title) {
		currentFragmentActivity.appsFragmentSetTitle(this, title);
	}

	/**
	 * hide the navigation bar's progress bar
	 */
	public void appsFragmentProgressBartINVISIBLE() {
		currentFragmentActivity.appsFragmentProgressBartINVISIBLE(this);
	}

	/**
	 * show the navigation bar's progress bar
	 */
	public void appsFragmentProgressBarVisiable() {
		currentFragmentActivity.appsFragmentProgressBarVisiable(this);
	}
}
