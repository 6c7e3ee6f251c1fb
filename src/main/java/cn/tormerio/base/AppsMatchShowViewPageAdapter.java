package cn.tormerio.base;

/**
 * Holds the listener that MatchPageClickListener reads.
 */
public class AppsMatchShowViewPageAdapter {
	/**
	 * Package-private for MatchPageClickListener, and null until set.
	 */
	MatchPageListener listener;
}
