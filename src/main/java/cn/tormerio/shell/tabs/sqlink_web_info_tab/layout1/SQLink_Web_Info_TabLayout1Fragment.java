/*
 * Shows a paged, pull-to-refresh list of items fetched from the server's mctab_searchPhotoInfo
 * action, laid out two items per row. onRefresh(int) sends the tab id and page number;
 * httpRequestDidFinish parses the reply into mSqPhotoLayout, gathers items in PhotoFristList
 * (reset on page 1), marks the last page when the gathered count reaches the server's count, and
 * rebuilds the rows in mPageChildList with convertToListViewPageInfoList for the adapter. Failed
 * or empty replies fall back to demo data, the cached first page or the empty view. onCreate must
 * run before onCreateView, because it creates the lists, adapter, dialog and cache flag that the
 * view and request code use.
 */
package cn.tormerio.shell.tabs.sqlink_web_info_tab.layout1;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.tormerio.base.AppsRootFragment;
import cn.tormerio.base.database.CacheManager;
import cn.tormerio.base.utilities.AppsHttpRequest;
import cn.tormerio.base.utilities.CommonUtil;
import cn.tormerio.base.utilities.HttpRequestListener;
import cn.tormerio.base.utilities.MainTools;
import cn.tormerio.base.utilities.SharedPreferencesUtil;
import cn.tormerio.base.views.AppsEmptyView;
import cn.tormerio.base.views.AppsLoadingDialog;
import cn.tormerio.base.views.AppsRefreshListView;
import cn.tormerio.base.views.LoadingDialogListener;
import cn.tormerio.base.views.RefreshListItemClickListener;
import cn.tormerio.base.views.RefreshListListener;
import cn.tormerio.base.vo.AppsDataInfo;
import cn.tormerio.base.vo.SqPhotoLayout;
import cn.tormerio.base.vo.nh.PageListChildList;
import cn.tormerio.shell.jiangxilvyou28129.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 
 * @ClassName: SQLink_Web_Info_TabLayout1Fragment
 * @Description: 定义链接 （附带更新，缓存相关，下拉刷新，Demo模式）
 * 
 */
public class SQLink_Web_Info_TabLayout1Fragment extends AppsRootFragment implements HttpRequestListener, LoadingDialogListener,
		RefreshListListener, RefreshListItemClickListener {
	// 定义链接
	private SQLinkWebInfoLayout1Adapter mSQLink_Web_Info_TabLayout1Adapter;
	private AppsRefreshListView m_vListView;
	private AppsEmptyView mAppsEmptyView;
	private SqPhotoLayout mSqPhotoLayout;
	/**
	 * Flat list of the items from every page loaded so far, which is later grouped into rows.
	 */
	public ArrayList PhotoFristList;
	/**
	 * Last page number reported by the server, counting from 1; it changes only when a reply is
	 * handled, not when a request is sent.
	 */
	protected int current = 1;
	private boolean isShowDemoData = false;

	/**
	 * Row list handed to the adapter in onCreate; it is only cleared and refilled, never
	 * reassigned, so the adapter's instance is the one that gets filled.
	 */
	public ArrayList mPageChildList;
	protected boolean isLastPage;
	private Context mContext;
	/** 请求 **/
	private AppsHttpRequest request;
	private AppsLoadingDialog loadingDialog;
	private String ServerUrL;
	/**
	 * Set by onRefresh before each request and also used as the cache key; the shown callers read
	 * the cache only after a request was sent.
	 */
	private String mUrl;
	// 缓存
	protected Boolean mOpenCache = false;

	/**
	 * isclean picks the empty-view message: true shows no network, false shows no data.
	 */
	public void DealALLCacheView(boolean isclean) {// 处理缓存页面显示问题
		PhotoFristList.clear();
		if (mOpenCache) {
			SqPhotoLayout cacheLayout = ReadFirstCacheDate();
			if (cacheLayout != null) {
				mSqPhotoLayout = cacheLayout;
				current = mSqPhotoLayout.getCurrent();
			}
		}
		if (mSqPhotoLayout != null && mSqPhotoLayout.getPageList().size() > 0) {
			if (current == 1) {
				PhotoFristList.clear();
			}
			// Replaces the collected items with the cached layout's page list instead of appending
			// to them.
			PhotoFristList = mSqPhotoLayout.getPageList();
		}
		// For example, a count of 30 with 30 items gathered marks the last page and stops
		// load-more.
		if (PhotoFristList != null && mSqPhotoLayout != null && PhotoFristList.size() >= mSqPhotoLayout.getCount()) {
			isLastPage = true;
			m_vListView.setLastPage(true);
		} else {
			isLastPage = false;
			m_vListView.setLastPage(false);
			// 默认开启自动加载更多
			m_vListView.setLoadMoreEnabled(true);
		}
		if (mSQLink_Web_Info_TabLayout1Adapter != null && PhotoFristList != null && PhotoFristList.size() > 0) {
			m_vListView.setVisibility(View.VISIBLE);
			mAppsEmptyView.setVisibility(View.GONE);
			if (current == 1) {
				mPageChildList.clear();
				mSQLink_Web_Info_TabLayout1Adapter.notifyDataSetChanged();
			}
			// On a cached page other than 1, these rows are appended after the existing rows
			// rather than replacing them.
			mPageChildList.addAll(convertToListViewPageInfoList(PhotoFristList));
			mSQLink_Web_Info_TabLayout1Adapter.notifyDataSetChanged();
		} else {
			m_vListView.setVisibility(View.GONE);
			mAppsEmptyView.setVisibility(View.VISIBLE);
			if (isclean) {
				mAppsEmptyView.showNoNetwork();// 当前无网络
			} else {
				mAppsEmptyView.showNoData();// 当前暂无数据
			}
		}
	}

	public String ReadDemoDateText() {
		return MainTools.startParse(mContext, "assets/demo_data/weblink_demo_data.info");
	}

	/**
	 * Returns null when caching is off; otherwise reads the layout stored under mUrl and a fixed
	 * id.
	 */
	public SqPhotoLayout ReadFirstCacheDate() {
		SqPhotoLayout cacheLayout = null;
		if (mOpenCache) {
			cacheLayout = CacheManager.readSqPhotoLayout(mContext, mUrl, "402881e53537f04f013550ef33df002a");
		}
		return cacheLayout;
	}

	/**
	 * Handles demo text like a server reply and also saves it to the cache under the same key;
	 * null text changes nothing.
	 */
	public void ShowDamoData(String str) {
		if (str == null) {
			return;
		} else {

			JSONObject jsonObject = null;
			try {
				jsonObject = MainTools.subStringToJSONObject(str);
				if (jsonObject != null) {
					CacheManager.saveCache(mContext, mUrl, "402881e53537f04f013550ef33df002a", str);
					mSqPhotoLayout = SqPhotoLayout.createListFromJSONObject(jsonObject);
				}
				if (mSqPhotoLayout != null) {
					current = mSqPhotoLayout.getCurrent();
					if (mSqPhotoLayout.getPageList().size() > 0) {
						if (current == 1) {
							PhotoFristList.clear();
						}
						PhotoFristList.addAll(mSqPhotoLayout.getPageList());
					}
					if (PhotoFristList != null && PhotoFristList.size() >= mSqPhotoLayout.getCount()) {
						isLastPage = true;
						m_vListView.setLastPage(true);
						m_vListView.setVisibility(View.VISIBLE);
						mSQLink_Web_Info_TabLayout1Adapter.notifyDataSetChanged();
						mAppsEmptyView.setVisibility(View.GONE);
					} else {
						isLastPage = false;
						m_vListView.setLastPage(false);
						// 默认开启自动加载更多
						m_vListView.setLoadMoreEnabled(true);
						m_vListView.setVisibility(View.VISIBLE);
						mAppsEmptyView.setVisibility(View.GONE);
					}

				}
			} catch (Exception e) {
				// A parse failure is only logged, and the code below still shows whatever
				// PhotoFristList already holds.
				e.printStackTrace();
			}
			if (mSQLink_Web_Info_TabLayout1Adapter != null && PhotoFristList != null && PhotoFristList.size() > 0) {
				if (current == 1) {
					mPageChildList.clear();
					mSQLink_Web_Info_TabLayout1Adapter.notifyDataSetChanged();
				}
				mPageChildList.addAll(convertToListViewPageInfoList(PhotoFristList));
				mSQLink_Web_Info_TabLayout1Adapter.notifyDataSetChanged();
			} else {
				m_vListView.setVisibility(View.GONE);
				mAppsEmptyView.setVisibility(View.VISIBLE);
				// No usable demo items shows the no-network message.
				mAppsEmptyView.showNoNetwork();// 当前无网络
			}
		}

	}

	/**
	 * 
	 * @Title: convertToListViewPageInfoList
	 * @Description: 每一个PageListChildList里的孩子有两个 组成一行
	 * @param @param mList
	 * @param @return 参数
	 * @return ArrayList 返回类型
	 * @throws
	 */
	public ArrayList convertToListViewPageInfoList(ArrayList mList) {

		// Groups items two per row. For 5 items, (5+1)/2 gives 3 rows holding 2, 2 and 1 items.
		int PageSize = (mList.size() + 1) / 2;// 每页的条数数据转换为二维数据
		// This local list shadows the field; callers add its rows into the field themselves.
		ArrayList mPageChildList = new ArrayList();
		for (int i = 0; i < PageSize; i++) {
			PageListChildList pageListChildList = new PageListChildList();
			ArrayList mdata = new ArrayList();

			// The last row takes what is left: 4 items give 2 rows holding 2 and 2.
			int mySizePage = 2;
			if (i == PageSize - 1) {
				mySizePage = mList.size() - i * 2;
			}
			for (int j = 0; j < mySizePage; j++) {
				// Row i takes items 2i and 2i+1, so row 1 holds items 2 and 3; an empty input
				// gives zero rows and an empty result.
				mdata.add(mList.get(i * 2 + j));
			}
			pageListChildList.setPageChildList(mdata);
			mPageChildList.add(pageListChildList);

		}
		return mPageChildList;
	}

	@Override
	public void httpRequestDidFail(AppsHttpRequest request, String errorCode) {
		// The dialog and the refresh and load-more indicators are stopped first, so the list never
		// stays in a loading state, whichever branch runs below.
		onCancelLoadingDialog();
		// 加载完数据后，将上拉下拉区域隐藏掉
		m_vListView.stopRefresh();
		m_vListView.stopLoadMore();
		if (isShowDemoData) {
			ShowDamoData(ReadDemoDateText());
		} else {
			if (mOpenCache) {
				// true selects the no-network message if no cached items can be shown.
				DealALLCacheView(true);
			} else {
				m_vListView.setVisibility(View.GONE);
				mAppsEmptyView.setVisibility(View.VISIBLE);
				mAppsEmptyView.showNoNetwork();// 当前无网络
			}
		}
	}

	@Override
	public void httpRequestDidFinish(AppsHttpRequest request, String apiname, String response) {
		onCancelLoadingDialog();
		// 加载完数据后，将上拉下拉区域隐藏掉
		m_vListView.stopRefresh();
		m_vListView.stopLoadMore();
		if (isShowDemoData) {
			ShowDamoData(ReadDemoDateText());
		} else {
			// An empty reply with caching off leaves the list as it was; with caching on, the
			// cached first page is shown with the no-data message.
			if (!TextUtils.isEmpty(response)) {
				if (response != null) {
					JSONObject jsonObject;
					try {
						jsonObject = MainTools.subStringToJSONObject(response);
						if (jsonObject != null) {
							mSqPhotoLayout = SqPhotoLayout.createListFromJSONObject(jsonObject);
							// Only the first page is cached, as ReadFirstCacheDate reads it back.
							if (mSqPhotoLayout.getCurrent() == 1) {
								CacheManager.saveCache(mContext, mUrl, "402881e53537f04f013550ef33df002a", response);
							}
						}
						if (mSqPhotoLayout != null) {
							// current follows the page the server reports, not the one requested,
							// and onLoadMore adds 1 to it.
							current = mSqPhotoLayout.getCurrent();
							if (mSqPhotoLayout.getPageList().size() > 0) {
								if (current == 1) {
									PhotoFristList.clear();
								}
								// For example, two pages of 10 give 20 items; with a count of 25
								// the list is not on its last page and load-more stays on.
								PhotoFristList.addAll(mSqPhotoLayout.getPageList());
							}
							// 页尾有无数据了
							if (PhotoFristList != null && PhotoFristList.size() >= mSqPhotoLayout.getCount()) {
								isLastPage = true;
								m_vListView.setLastPage(true);
								m_vListView.setVisibility(View.VISIBLE);
								mSQLink_Web_Info_TabLayout1Adapter.notifyDataSetChanged();
								mAppsEmptyView.setVisibility(View.GONE);
							} else {
								isLastPage = false;
								m_vListView.setLastPage(false);
								// 默认开启自动加载更多
								m_vListView.setLoadMoreEnabled(true);
								m_vListView.setVisibility(View.VISIBLE);
								mAppsEmptyView.setVisibility(View.GONE);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					if (mSQLink_Web_Info_TabLayout1Adapter != null && PhotoFristList != null && PhotoFristList.size() > 0) {
						// PhotoFristList holds every page loaded so far, so the rows are rebuilt.
						mPageChildList.clear();
						mPageChildList.addAll(convertToListViewPageInfoList(PhotoFristList));
						mSQLink_Web_Info_TabLayout1Adapter.notifyDataSetChanged();
					} else {
						m_vListView.setVisibility(View.GONE);
						mAppsEmptyView.setVisibility(View.VISIBLE);
						mAppsEmptyView.showNoNetwork();// 当前无网络
					}
				}
			} else {
				if (mOpenCache) {
					DealALLCacheView(false);
				}
			}
		}
	}

	public void initData() {
		// Always restarts from page 1.
		onRefresh();
	}

	public void initView(View view) {
		mAppsEmptyView = (AppsEmptyView) view.findViewById(R.id.sqlink_web_info_layout1_emtyView);
		m_vListView = (AppsRefreshListView) view.findViewById(R.id.sqlink_web_info_layout1_listView);
		// This fragment handles refresh, load-more and item clicks; the adapter set here is the
		// one created in onCreate.
		m_vListView.setRefreshListener(this);
		m_vListView.setLoadMoreEnabled(true);
		m_vListView.setRefreshEnabled(true);
		m_vListView.initRefreshView();
		m_vListView.setDividerHeight(0);
		m_vListView.setItemClickListener(this);
		m_vListView.setAdapter(mSQLink_Web_Info_TabLayout1Adapter);
		m_vListView.setCacheColorHint(Color.TRANSPARENT);

	}

	@Override
	public void onCancelLoadingDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isShowDemoData = false;
		mContext = this.getActivity();
		PhotoFristList = new ArrayList();
		mPageChildList = new ArrayList();
		ServerUrL = AppsDataInfo.getInstance(mContext).getServer();
		loadingDialog = new AppsLoadingDialog(mContext, this);
		mSQLink_Web_Info_TabLayout1Adapter = new SQLinkWebInfoLayout1Adapter(this, mPageChildList, mContext);
		// Caching is off unless the OpenCache preference in cache.data is set.
		mOpenCache = (Boolean) SharedPreferencesUtil.getValue(mContext, "cache.data", "OpenCache", false, 2);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_tabs_sqlink_web_info_tab_layout1_view, container, false);
		initView(view);
		// Each new view starts a page-1 request right away.
		initData();
		return view;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {

	}

	@Override
	public void onLoadMore() {
		// For example, with current at 2 this requests page 3; nothing is sent once the last page
		// is reached.
		if (!isLastPage) {
			onRefresh(current + 1);
		}
	}

	@Override
	public void onRefresh() {
		onRefresh(1);

	}

	/**
	 * The parameter shadows the field, so the field changes only when the reply is handled. One
	 * request object is created once and reused for every page.
	 */
	protected void onRefresh(int current) {
		if (request == null) {
			request = new AppsHttpRequest(getActivity());
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("customizeTabId", fragmentInfo.getCustomizeTabId());
		params.put("current", String.valueOf(current));// 当前页
		params.put("jsoncallback", "apps123callback");
		mUrl = new StringBuffer().append(ServerUrL).append("/Apps123/mctab_searchPhotoInfo.action").toString();
		if (loadingDialog != null) {
			// The loading dialog shown here is dismissed in both request callbacks.
			loadingDialog.show(CommonUtil.getString(getActivity(), R.string.str_loading));
		}
		request.sendRequest(this, mUrl, params);
	}

	@Override
	public void onResume() {
		super.onResume();
		// With no rows yet, the first page is requested; otherwise the existing rows are redrawn
		// and the last-page state is set on the list view again.
		if (mPageChildList == null || mPageChildList.size() <= 0) {
			initData();
		} else {
			mSQLink_Web_Info_TabLayout1Adapter.notifyDataSetChanged();
			if (isLastPage) {
				m_vListView.setLastPage(isLastPage);
			}
		}
	}
}
