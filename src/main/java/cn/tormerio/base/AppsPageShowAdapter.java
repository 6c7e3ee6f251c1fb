package cn.tormerio.base;

/**
 * Holds the listener that PageViewClickListener reads.
 */
public class AppsPageShowAdapter {
	/**
	 * Package-private for PageViewClickListener, and null until set.
	 */
	PageListener listener;
}
