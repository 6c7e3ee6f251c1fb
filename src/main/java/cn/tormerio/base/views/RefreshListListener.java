/*
 * Asked to reload a list from its start or to fetch its next page.
 */
package cn.tormerio.base.views;

// 下拉刷新和加载更多的回调
public interface RefreshListListener {

	void onRefresh();

	void onLoadMore();
}
