package cn.tormerio.base.vo.nh;

import java.util.ArrayList;

/**
 * One row of the links list: up to two PageListChildst.
 */
public class PageListChildList {
	/**
	 * Null until set, and the setter does not limit the row to two items.
	 */
	private ArrayList pageChildList;

	public ArrayList getPageChildList() {
		return pageChildList;
	}

	public void setPageChildList(ArrayList pageChildList) {
		this.pageChildList = pageChildList;
	}
}
