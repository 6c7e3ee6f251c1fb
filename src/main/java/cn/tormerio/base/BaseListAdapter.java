/*
 * Base ArrayAdapter that keeps its context, the model list and an AdapterHelper for subclasses
 * such as MoreCellAdapter.
 */
package cn.tormerio.base;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;

import cn.tormerio.base.utilities.AdapterHelper;
import cn.tormerio.shell.jiangxilvyou28129.R;

import java.util.List;

public class BaseListAdapter extends ArrayAdapter{
	protected Context context;
	protected View headerView;
	/**
	 * The same list handed to ArrayAdapter; subclasses read rows from it by position.
	 */
	protected List items;
	protected AdapterHelper helper;
	
	public BaseListAdapter(Context context, List models) {
		super(context, R.layout.adapter_tabs_zxmarketmoduleproductlist_layout1, models);
		
		this.context = context;
		this.items = models;
		
		initHelper();
	}

	/**
	 * Passes resource 0 to ArrayAdapter, so subclasses built this way supply their rows in their
	 * own getView, as MoreCellAdapter does. Only this constructor sets headerView.
	 */
	public BaseListAdapter(Context context, List models, View header) {
		super(context, 0, 0, models);
		
		this.context = context;
		this.headerView = header;
		this.items = models;
		
		initHelper();
	}

	/**
	 * init the helper
	 */
	private void initHelper() {	
		helper = new AdapterHelper();
	}
}
