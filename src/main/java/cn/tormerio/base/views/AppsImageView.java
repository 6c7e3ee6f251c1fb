/*
 * An ImageView subclass that adds nothing beyond a context-only constructor.
 */
package cn.tormerio.base.views;

import android.content.Context;
import android.widget.ImageView;

/**
 * A page of AppsShowPageAdapter.
 */
public class AppsImageView extends ImageView {

	public AppsImageView(Context context) {
		super(context);
	}
}
