/*
 * An ImageView subclass that adds nothing beyond a constructor taking only a context.
 */
package cn.tormerio.base.views;

import android.content.Context;
import android.widget.ImageView;

/**
 * A page of AppsShowHomePageAdapter.
 */
public class AppsFitnessImageView extends ImageView {

	public AppsFitnessImageView(Context context) {
		super(context);
	}
}
