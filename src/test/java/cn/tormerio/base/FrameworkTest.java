/*
 * Robolectric tests of the fragment framework inside MainActivity, whose root fragment is the
 * links tab. Each test launches a fresh activity and keeps its root. The tests drive pushes, pops,
 * the back key, the fragment registry, the list and pager adapters and the activity's
 * navigation-bar calls. They read the shown fragment only after the main looper has run its queued
 * work.
 */
package cn.tormerio.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tormerio.base.views.AppsImageView;
import cn.tormerio.base.vo.AppsFragmentInfo;
import cn.tormerio.shell.jiangxilvyou28129.MainActivity;
import cn.tormerio.shell.jiangxilvyou28129.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The fragment framework under the app's own activity, its root being the links tab (no server
 * runs, so the tab shows its empty view).
 */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {
	private MainActivity activity;
	private AppsRootFragment root;

	@Before
	public void launch() {
		// setup() takes the activity through create, start and resume, so the root tab pushed in
		// onCreate is current here.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		root = (AppsRootFragment) activity.appsFragmentGetCurrentFragment(null);
	}

	private AppsFragment shown() {
		// The main looper is idled first so that work queued by a push or pop has run before the
		// current fragment is read.
		shadowOf(Looper.getMainLooper()).idle();
		return activity.appsFragmentGetCurrentFragment(null);
	}

	@Test
	public void navigationFollowsPushAndPop() {
		Bundle bundle = new Bundle();
		bundle.putString("link", "x");
		// Pushing by class name builds the fragment, passes the bundle as its arguments and makes
		// it index 1 above the root.
		AppsFragment byName = root.push(AppsNormalFragment.class.getName(), true, bundle);
		assertSame(byName, shown());
		assertEquals("x", byName.getArguments().getString("link"));
		assertEquals(1, root.currentIndex);
		assertFalse(root.isRoot());
		// An unknown class name yields null and leaves the stack as it was.
		assertNull(root.push("cn.tormerio.base.NoSuchFragment", true, null));
		assertSame(byName, shown());
		assertEquals(1, root.currentIndex);

		AppsNormalFragment instance = new AppsNormalFragment();
		root.push(instance, false);
		assertSame(instance, shown());
		root.push(new AppsNormalFragment(), false, null);
		// Three pushes so far (by name, the instance, the new fragment) put the top at index 3;
		// pop(2) brings it back to 1.
		assertEquals(3, root.currentIndex);
		root.pop(2);
		assertSame(byName, shown());
		assertEquals(1, root.currentIndex);
		root.popToRoot();
		assertSame(root, shown());
		assertTrue(root.isRoot());

		// pushMore stacks the fragment on the root, records the root as its navigation fragment
		// and returns it.
		AppsFragment more = root.pushMore(new AppsNormalFragment(), true, null);
		assertSame(more, shown());
		assertSame(root, more.navigationFragment);
		assertEquals(1, root.currentIndex);
		AppsFragment next = root.pushNext(new AppsNormalFragment(), false);
		assertSame(next, shown());
		// Pushed plain fragments leave the navigation title showing the links tab's title.
		assertEquals("江西旅游", ((TextView) activity.findViewById(R.id.navigationTitle)).getText().toString());
		assertNotNull(root.pushMore(AppsNormalFragment.class.getName(), true, null));
		assertNotNull(root.pushNext(AppsNormalFragment.class.getName(), true, null));
		// Four pushes since the last popToRoot: pushMore, pushNext and the two by name, so index
		// 4.
		assertEquals(4, root.currentIndex);
		root.popToRoot();
		assertSame(root, shown());

		// Calling pushRoot again on the installed root keeps it current and at the root.
		root.pushRoot(R.id.fragmentContainer, false, null);
		assertSame(root, shown());
		assertTrue(root.isRoot());
	}

	@Test
	public void backOnRootAsksBeforeExiting() throws Exception {
		// Back first pops the pushed fragment; only a back press on the root opens the exit
		// dialog.
		root.push(new AppsNormalFragment(), false);
		shown();
		activity.onBackPressed();
		assertSame(root, shown());
		assertTrue(root.isRoot());

		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button closes the dialog and keeps the activity running; the positive
		// button below finishes it.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shown();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shown();
		assertFalse(exit.isShowing());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void registryTagsFindsAndRemoves() {
		FragmentRegistry registry = FragmentRegistry.getInstance();
		AppsFragment first = new AppsNormalFragment();
		AppsFragment second = new AppsNormalFragment();
		String tag = registry.addFragment(first);
		// Tags are consecutive integers in text form, so the second added fragment gets the first
		// tag plus one, e.g. 7 then 8.
		assertEquals(String.valueOf(Integer.parseInt(tag) + 1), registry.addFragment(second));
		assertSame(second, registry.findFragment(second.getUniqueTag()));
		registry.removeFragment(tag);
		assertNull(registry.findFragment(tag));
		assertSame(second, registry.findFragment(second.getUniqueTag()));
		// An empty tag finds nothing, and adding null returns null instead of a tag.
		assertNull(registry.findFragment(""));
		assertNull(registry.addFragment(null));
	}

	@Test
	public void listAdaptersShowTheirRows() {
		// The more-cell adapter shows each info's title in its text view and sets a background on
		// its icon.
		MoreCellAdapter more = new MoreCellAdapter(activity, Arrays.asList(new AppsFragmentInfo("更多", "1")), null);
		View cell = more.getView(0, null, null);
		assertEquals("更多", ((TextView) cell.findViewById(R.id.textView)).getText().toString());
		assertNotNull(((ImageView) cell.findViewById(R.id.imageView1)).getBackground());

		BaseListAdapter plain = new BaseListAdapter(activity, Arrays.asList("a", "b"));
		// The plain list adapter's row is a TextView showing the string at that position.
		assertEquals("b", ((TextView) plain.getView(1, null, null)).getText().toString());
	}

	@Test
	public void pagerPagesReportTheirIndex() {
		ArrayList pages = new ArrayList(Arrays.asList(new AppsImageView(activity), new AppsImageView(activity)));
		AppsShowPageAdapter adapter = new AppsShowPageAdapter(activity, pages);
		final int[] clicked = { -1 };
		// The listener gets the index of the clicked page; the page at position 1 must report 1.
		adapter.setListener((view, position) -> clicked[0] = position);
		ViewPager pager = new ViewPager(activity);
		View page = (View) adapter.instantiateItem(pager, 1);
		page.performClick();
		assertEquals(1, clicked[0]);
		// setItems replaces the whole list, so the count drops from 2 to 1; destroyItem then
		// detaches the page from the pager.
		adapter.setItems(new ArrayList(Arrays.asList(new AppsImageView(activity))));
		assertEquals(1, adapter.getCount());
		adapter.destroyItem(pager, 1, page);
		assertNull(page.getParent());
		assertEquals(0, new AppsShowHomePageAdapter().getCount());
	}

	@Test
	public void activityAnswersTheFragments() {
		activity.appsFragmentSetTitle(root, "标题");
		assertEquals("标题", ((TextView) activity.findViewById(R.id.navigationTitle)).getText().toString());
		View progress = activity.findViewById(R.id.navigationProgressBar);
		// The progress bar goes visible and invisible, not gone; the navigation bar itself toggles
		// between gone and visible.
		root.appsFragmentProgressBarVisiable();
		assertEquals(View.VISIBLE, progress.getVisibility());
		root.appsFragmentProgressBartINVISIBLE();
		assertEquals(View.INVISIBLE, progress.getVisibility());

		activity.appsFragmentShowNavigationBar(root, false);
		assertEquals(View.GONE, activity.appsFragmentGetNavigationView().getVisibility());
		activity.appsFragmentShowNavigationBar(root, true);
		assertEquals(View.VISIBLE, activity.appsFragmentGetNavigationView().getVisibility());

		Button share = activity.appsFragmentgetShareBt(root);
		activity.appsFragmentsetShareBtVisiable(root);
		assertEquals(View.VISIBLE, share.getVisibility());
		final Button[] tapped = { null };
		activity.appsFragmentsetShareBtClicktListener(root, bt -> tapped[0] = bt);
		share.performClick();
		assertSame(share, tapped[0]);
		activity.appsFragmentsetShareBtINVISIBLE(root);
		assertEquals(View.INVISIBLE, share.getVisibility());

		assertTrue(activity.appsFragmentIsRoot(root));
		assertSame(activity.findViewById(R.id.fragmentContainer), activity.getFragmentContainerLayout());
		assertSame(root.getView().getParent(), activity.getFragmentContainerLayout());
	}
}
