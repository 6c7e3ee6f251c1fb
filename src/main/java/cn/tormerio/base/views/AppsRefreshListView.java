/*
 * A ListView that sends pull-to-refresh and load-more requests to one RefreshListListener. Touch
 * events measure a pull at the top, and scroll events detect when the end is reached.
 * initRefreshView must run first, because setLastPage, stopRefresh and stopLoadMore use the header
 * and footer it creates.
 */
package cn.tormerio.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.tormerio.shell.jiangxilvyou28129.R;

/**
 * A ListView that refreshes when pulled down at its top and loads more when its end is reached;
 * its header and footer say what is happening.
 */
public class AppsRefreshListView extends ListView implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
	/** how far a pull must go to refresh, in pixels */
	static final int PULL_DISTANCE = 80;
	private RefreshListListener refreshListener;
	private RefreshListItemClickListener itemClickListener;
	private boolean loadMoreEnabled;
	private boolean refreshEnabled;
	private boolean lastPage;
	/**
	 * Set when onLoadMore fires and cleared only by stopLoadMore, so no further load starts until
	 * the owner calls stopLoadMore.
	 */
	private boolean loadingMore;
	/**
	 * -1 means no pull is in progress. A pull counts only if the touch began with the first row
	 * showing.
	 */
	private float pullStartY = -1;
	private TextView headerView;
	private TextView footerView;

	public AppsRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setRefreshListener(RefreshListListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	public void setLoadMoreEnabled(boolean enabled) {
		loadMoreEnabled = enabled;
	}

	public void setRefreshEnabled(boolean enabled) {
		refreshEnabled = enabled;
	}

	/**
	 * add the header and the footer; call before setAdapter
	 */
	public void initRefreshView() {
		headerView = newStateView(R.string.pull_to_refresh);
		footerView = newStateView(R.string.load_more);
		addHeaderView(headerView, null, false);
		addFooterView(footerView, null, false);
		setOnScrollListener(this);
	}

	private TextView newStateView(int text) {
		TextView view = new TextView(getContext());
		view.setGravity(Gravity.CENTER);
		view.setPadding(0, 24, 0, 24);
		view.setText(text);
		return view;
	}

	public void setItemClickListener(RefreshListItemClickListener listener) {
		itemClickListener = listener;
		setOnItemClickListener(this);
	}

	/**
	 * on the last page the footer says there is no more and nothing more is loaded
	 */
	public void setLastPage(boolean lastPage) {
		this.lastPage = lastPage;
		footerView.setText(lastPage ? R.string.no_more : R.string.load_more);
	}

	public void stopRefresh() {
		headerView.setText(R.string.pull_to_refresh);
	}

	public void stopLoadMore() {
		loadingMore = false;
		footerView.setText(lastPage ? R.string.no_more : R.string.load_more);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			pullStartY = getFirstVisiblePosition() == 0 ? event.getY() : -1;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// For example, a touch that goes down at y 100 and up at y 190 moves 90 pixels, more
			// than 80, so it refreshes; a release at 170 would not. The list must still be at its
			// top when the touch is released.
			if (refreshEnabled && refreshListener != null && pullStartY >= 0 && getFirstVisiblePosition() == 0
					&& event.getY() - pullStartY > PULL_DISTANCE) {
				headerView.setText(R.string.refreshing);
				refreshListener.onRefresh();
			}
			pullStartY = -1;
		}
		// The event is still passed on, so the list scrolls as usual during a pull.
		return super.onTouchEvent(event);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// totalItemCount includes the header and the footer, so with one of each an empty list
		// totals 2 and no load-more fires.
		boolean hasRows = totalItemCount > getHeaderViewsCount() + getFooterViewsCount();
		if (loadMoreEnabled && !lastPage && !loadingMore && hasRows && refreshListener != null
				&& firstVisibleItem + visibleItemCount >= totalItemCount) {
			loadingMore = true;
			footerView.setText(R.string.str_loading);
			refreshListener.onLoadMore();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Positions count the header, so after initRefreshView the first data row arrives as
		// position 1.
		itemClickListener.onItemClick(parent, view, position, id);
	}
}
