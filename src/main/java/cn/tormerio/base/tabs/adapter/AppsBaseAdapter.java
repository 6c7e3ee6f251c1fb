package cn.tormerio.base.tabs.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * A BaseAdapter over a list; subclasses make the views.
 */
public abstract class AppsBaseAdapter extends BaseAdapter {
	protected ArrayList listObject;
	protected Context mContext;

	public AppsBaseAdapter(ArrayList listObject, Context context) {
		this.listObject = listObject;
		this.mContext = context;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return listObject == null ? 0 : listObject.size();
	}

	@Override
	public Object getItem(int position) {
		// Unlike getCount, this throws on a null list or on an index out of range.
		return listObject.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes when the list shifts.
		return position;
	}

	/**
	 * does nothing here; adapters override it to let go of their list and context
	 */
	public void release() {
	}
}
