/*
 * Process-wide registry that gives each added AppsFragment a numeric string tag and lets callers
 * look the fragment up or drop it by that tag. addFragment, findFragment and removeFragment hold
 * the lock on the list while walking or changing it. getInstance creates the single instance on
 * its first call.
 */
package cn.tormerio.base;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FragmentRegistry {
	private static FragmentRegistry instance = null;

	/**
	 * Static and never reset, so tags run across the whole process: the first fragment added gets
	 * "2", the next gets "3", and so on.
	 */
	private static int tagCounter = 2;
	private List fragments = new ArrayList();

	private FragmentRegistry() {

	}

	public static FragmentRegistry getInstance() {
		if (instance == null) {
			instance = new FragmentRegistry();
		}
		return instance;
	}

	public final AppsFragment findFragment(String tag) {

		// A null or empty tag, or an empty registry, returns null without taking the lock.
		if (tag == null || tag.length() <= 0 || fragments.size() <= 0)
			return null;
		
		synchronized (fragments) {
			Iterator iterator = fragments.iterator();

			while (iterator.hasNext()) {
				AppsFragment fragment = (AppsFragment) iterator.next();
				try {
					if (tag.equals(fragment.getUniqueTag())) {
						return fragment;
					}
				} catch (Exception e) {

					e.printStackTrace();
				}
			}
		}
		return null;
	}

	public final void removeFragment(String tag) {

		if (tag == null || tag.length() <= 0 || fragments.size() <= 0)
			return;
		
		synchronized (fragments) {
			Iterator iterator = fragments.iterator();
			while (iterator.hasNext()) {
				AppsFragment fragment = (AppsFragment) iterator.next();
				try {
					if (tag.equals(fragment.getUniqueTag())) {
						// Returning right after remove means the iterator is never advanced over
						// the changed list, which would throw ConcurrentModificationException.
						fragments.remove(fragment);
						return;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public final String addFragment(AppsFragment fragment) {
		// Stays null when fragment is null or tagging throws, so callers must handle a null
		// result.
		String tag=null;
		if (fragment != null) {
			synchronized (fragments) {
				try {
					fragment.setUniqueTag(Integer.toString(tagCounter++));
					fragments.add(fragment);
					tag = fragment.getUniqueTag();
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return tag;
		
		
	}
}
