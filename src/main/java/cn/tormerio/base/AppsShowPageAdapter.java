/*
 * Pager adapter that shows a caller-supplied list of AppsImageView pages and reports taps through
 * a PageClickCallback. instantiateItem binds each view to a ShowPageClickListener that holds its
 * position. That listener then calls the callback's didClick with the view and its index.
 */
package cn.tormerio.base;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import cn.tormerio.base.views.AppsImageView;

import java.util.ArrayList;

public class AppsShowPageAdapter extends PagerAdapter {
	
	private ArrayList items;
	PageClickCallback listener;
	/**
	 * Both dimensions fill the ViewPager, so each page takes the whole pager.
	 */
	ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.FILL_PARENT,
			ViewGroup.LayoutParams.FILL_PARENT);
	private Context context;

	public AppsShowPageAdapter(Context context, ArrayList items) {
		this.items = items;
		this.context = context;
	}
	
	public final void setListener(PageClickCallback listener) {
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged makes the pager query getCount and its pages again. ViewPager requires
     * this call whenever the count changes.
     */
    public final void setItems(ArrayList items) {
        this.items = items;
        notifyDataSetChanged();
    }

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public int getCount() {
		// items is used directly, so the list passed to the constructor or to setItems must not be
		// null.
		return items.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		((AppsImageView) items.get(position))
				.setOnClickListener(new ShowPageClickListener(this, position));

		((ViewPager) container).addView((View) items.get(position), layoutParams);
		return items.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
