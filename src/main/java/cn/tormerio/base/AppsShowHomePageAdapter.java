/*
 * Pager adapter that turns each list element into a page view and attaches a click handler bound
 * to that page's position.
 */
package cn.tormerio.base;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import cn.tormerio.base.views.AppsFitnessImageView;

import java.util.ArrayList;

/**
 * Each item must be an AppsFitnessImageView. The items list starts empty and layoutParams as null,
 * and no setter is shown.
 */
public class AppsShowHomePageAdapter extends PagerAdapter {
	
	private ArrayList items = new ArrayList();
	HomePageListener listener;
	ViewGroup.LayoutParams layoutParams;
	public AppsShowHomePageAdapter(){

	}

	/**
	 * Looks the view up at position in items instead of using object, so items must still hold
	 * that view at the same index when the page is destroyed.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) items.get(position));
	}

	@Override
	public int getCount() {
		// With the list empty, the pager gets zero pages.
		return items.size();
	}

	/**
	 * A fresh HomePageClickListener is attached each time a page is created. The element itself is
	 * returned, so isViewFromObject can match it by identity.
	 */
	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		((AppsFitnessImageView) items.get(position))
				.setOnClickListener(new HomePageClickListener(this, position));
		((ViewPager) container).addView((View) items.get(position), layoutParams);
		return items.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
