package cn.tormerio.base.vo;

import cn.tormerio.base.vo.nh.PageListChildst;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page of a tab's links as the content server sends it: the page number, the tab's total
 * count and the page's items.
 */
public class SqPhotoLayout {
	private int current;
	private int count;
	private ArrayList pageList = new ArrayList();

	/**
	 * the layout of a reply {"current":N,"count":N,"pageList":[{"title","picture1","link"},...]}
	 */
	public static SqPhotoLayout createListFromJSONObject(JSONObject json) throws JSONException {
		SqPhotoLayout layout = new SqPhotoLayout();
		// A missing current counts as page 1, and a missing count as 0.
		layout.current = json.optInt("current", 1);
		layout.count = json.optInt("count");
		JSONArray items = json.optJSONArray("pageList");
		// A missing or non-array pageList leaves the list empty, not null.
		for (int i = 0; items != null && i < items.length(); i++) {
			// An entry that is not an object throws and fails the whole parse.
			JSONObject item = items.getJSONObject(i);
			// A missing title becomes "", while a missing picture or link becomes null.
			layout.pageList.add(new PageListChildst(item.optString("title"), item.optString("picture1", null),
					item.optString("link", null)));
		}
		return layout;
	}

	public int getCurrent() {
		return current;
	}

	public int getCount() {
		return count;
	}

	public ArrayList getPageList() {
		return pageList;
	}
}
