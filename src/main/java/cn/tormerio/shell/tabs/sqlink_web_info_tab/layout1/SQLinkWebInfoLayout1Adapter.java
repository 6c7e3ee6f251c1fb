/*
 * Renders each list row as a pair of cells, left and right, from a PageListChildList whose child
 * list holds up to two PageListChildst items, matching the two-per-row grouping the fragment
 * builds. getView reuses inflated rows through an ItemViewHolder kept in the view's tag, fills
 * each cell's title and loads a 232 by 232 image, and hides a cell when its item is missing. Each
 * bind attaches new left and right click listeners carrying the row position. release empties and
 * drops the backing list and the context, so it must be the last call made on the adapter.
 */
package cn.tormerio.shell.tabs.sqlink_web_info_tab.layout1;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tormerio.base.tabs.adapter.AppsBaseAdapter;
import cn.tormerio.base.utilities.ImageLoader;
import cn.tormerio.base.utilities.ListItemHelper;
import cn.tormerio.base.vo.nh.PageListChildList;
import cn.tormerio.base.vo.nh.PageListChildst;
import cn.tormerio.shell.jiangxilvyou28129.R;

import java.util.ArrayList;

/**
 * 
 * @ClassName: SQLinkWebInfoLayout1Adapter
 * @Description: 定义链接适配器
 * 
 */
public final class SQLinkWebInfoLayout1Adapter extends AppsBaseAdapter {
	private ListItemHelper helper;
	private Context context;
	final SQLink_Web_Info_TabLayout1Fragment fragment;

	public SQLinkWebInfoLayout1Adapter(SQLink_Web_Info_TabLayout1Fragment fragment, ArrayList imageList, Context context) {
		super(imageList, context);// 初始容器
		this.fragment = fragment;
		this.context = context;
		helper = new ListItemHelper();
	}

	public static void doNothing() {

	}

	@Override
	public final View getView(final int position, View v, ViewGroup parent) {
		ItemViewHolder holder;
		// A new row view is inflated and its six cell views looked up once, then stored in the
		// holder set as the tag, so recycled rows skip the findViewById lookups.
		if (v == null) {// assign values(==null)
			holder = new ItemViewHolder(this);
			v = LayoutInflater.from(this.mContext).inflate(R.layout.adapter_tabs_sqlink_web_info_tab_layout1_view, null);
			holder.leftLayout = (LinearLayout) v.findViewById(R.id.sqlink_web_info_layout1_left);
			holder.leftImage = (ImageView) v.findViewById(R.id.sqlink_web_info_layout1_leftimg);
			holder.leftText = (TextView) v.findViewById(R.id.sqlink_web_info_layout1_lefttextview);
			holder.rightLayout = (LinearLayout) v.findViewById(R.id.sqlink_web_info_layout1_right);
			holder.rightImage = (ImageView) v.findViewById(R.id.sqlink_web_info_layout_rightimg);
			holder.rightText = (TextView) v.findViewById(R.id.sqlink_web_info_layout_righttext);
			v.setTag(holder);
		} else {
			holder = (ItemViewHolder) v.getTag();// restore the existing view
		}
		// When listObject is null or the position is past its end, the recycled view keeps
		// whatever it last showed and only the click listeners are replaced.
		if (listObject != null && position < listObject.size()) {
			// The left cell is shown only when the child list is non-null, non-empty and its first
			// element is non-null.
			if (((PageListChildList) listObject.get(position)).getPageChildList() != null && ((PageListChildList) listObject.get(position)).getPageChildList().size() > 0
					&& ((PageListChildList) listObject.get(position)).getPageChildList().get(0) != null) {// 左边有数据
				holder.leftLayout.setVisibility(View.VISIBLE);
				holder.leftLayout.setEnabled(true);
				holder.leftText.setText(((PageListChildst) ((PageListChildList) listObject.get(position)).getPageChildList().get(0)).getTitle());
				// 是否有图片？有图片则异步加载图片
				if (((PageListChildst) ((PageListChildList) listObject.get(position)).getPageChildList().get(0)).getPicture1() != null) {// 有图片
					String url = ((PageListChildst) ((PageListChildList) listObject.get(position)).getPageChildList().get(0)).getPicture1();
					holder.leftImage.setVisibility(View.VISIBLE);
					// A non-null but empty URL leaves the image visible with its background
					// cleared and skips ImageLoader.
					if (!TextUtils.isEmpty(url)) {
						ImageLoader.loadImage(holder.leftImage, url, 232, 232);
					} else {
						holder.leftImage.setBackgroundDrawable(null);
					}
					holder.leftText.setText(((PageListChildst) ((PageListChildList) listObject.get(position)).getPageChildList().get(0)).getTitle());
				} else {// 没有图片
					holder.leftImage.setBackgroundDrawable(null);
					// INVISIBLE rather than GONE keeps the image's space in the layout, so titles
					// stay aligned across rows.
					holder.leftImage.setVisibility(View.INVISIBLE);
				}
			} else {
				holder.leftLayout.setVisibility(View.INVISIBLE);
				holder.leftLayout.setEnabled(false);
			}
			// Needs at least two children, so for 5 items the third row holds one item and its
			// right cell is hidden.
			if (((PageListChildList) listObject.get(position)).getPageChildList() != null && ((PageListChildList) listObject.get(position)).getPageChildList().size() >= 2
					&& ((PageListChildList) listObject.get(position)).getPageChildList().get(1) != null) {// 右边有数据
				holder.rightLayout.setEnabled(true);
				holder.rightLayout.setVisibility(View.VISIBLE);
				holder.rightText.setText(((PageListChildst) ((PageListChildList) listObject.get(position)).getPageChildList().get(1)).getTitle());
				// 是否有图片？有图片右边进行 异步加载图片
				if (((PageListChildst) ((PageListChildList) listObject.get(position)).getPageChildList().get(1)).getPicture1() != null) {// 有图片
					String url2 = ((PageListChildst) ((PageListChildList) listObject.get(position)).getPageChildList().get(1)).getPicture1();
					// Unlike the left cell, an empty URL hides the right image.
					if (!TextUtils.isEmpty(url2)) {
						holder.rightImage.setVisibility(View.VISIBLE);
						holder.rightImage.setTag(url2);// 参数
						ImageLoader.loadImage(holder.rightImage, url2, 232, 232);
						holder.rightText.setText(((PageListChildst) ((PageListChildList) listObject.get(position)).getPageChildList().get(1)).getTitle());
					} else {
						holder.rightImage.setBackgroundDrawable(null);
						holder.rightImage.setVisibility(View.INVISIBLE);
					}
				} else {// 没有图片
					holder.rightImage.setBackgroundDrawable(null);
					holder.rightImage.setVisibility(View.INVISIBLE);
				}
			} else {
				// The disabled, invisible cell still keeps its space, so a lone left cell does not
				// stretch across the row.
				holder.rightLayout.setVisibility(View.INVISIBLE);
				holder.rightLayout.setEnabled(false);
			}
		}
		// Listeners are rebuilt on every bind because a recycled view may now show a different row
		// and must report the current position.
		holder.leftLayout.setOnClickListener(new LeftItemClickListener(this, position));
		holder.rightLayout.setOnClickListener(new RightItemClickListener(this, position));
		return v;
	}

	@Override
	public final void release() {
		// The list is cleared and the attached view notified before the reference is dropped, so
		// the view redraws with no rows; mContext is cleared too, which getView needs for
		// inflation.
		if (listObject != null) {
			listObject.clear();
			notifyDataSetChanged();
			listObject = null;
		}
		mContext = null;
	}

}
