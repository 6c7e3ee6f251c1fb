/*
 * List adapter for rows built from AppsFragmentInfo models. Each row shows the model's title next
 * to an arrow image taken from the current skin. getView reuses or inflates the row view, fills in
 * the text, then loads the arrow bitmap from the skin path.
 */
package cn.tormerio.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tormerio.base.utilities.BitmapLoader;
import cn.tormerio.base.vo.AppsDataInfo;
import cn.tormerio.base.vo.AppsFragmentInfo;
import cn.tormerio.shell.jiangxilvyou28129.R;

import java.util.List;

public final class MoreCellAdapter extends BaseListAdapter {

	public MoreCellAdapter(Context context, List models, View header) {
		super(context, models, header);
	}
	
	/**
	 * response the getView 
	 */
	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {

		//init the layout of this table cell
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.adapter_base_more_cell, null);
		}

		// items holds the list the constructor received, so each element must be an
		// AppsFragmentInfo or this cast fails.
		final AppsFragmentInfo info = (AppsFragmentInfo) items.get(position);

		final TextView headlineView = (TextView) convertView
				.findViewById(R.id.textView);
		headlineView.setText(info.getTitle());

		final ImageView imageView = (ImageView) convertView
				.findViewById(R.id.imageView1);

		AppsDataInfo appsDataInfo = AppsDataInfo.getInstance(getContext());
		// The path is built on each call; for example, skin path "skins/a" gives
		// "skins/a/images/more_base_arrow_img.png". The bitmap is loaded again for every row that
		// is bound.
		Bitmap bitmap = BitmapLoader.loadBitmap(context, appsDataInfo.getSkinPath()
				+ "/images/more_base_arrow_img.png");
		// When loading returns null, a recycled row keeps whatever background it had before.
		if (bitmap != null) {
			BitmapDrawable drawable = new BitmapDrawable(bitmap);
			imageView.setBackgroundDrawable(drawable);
		}

		return convertView;
	}
}
