/*
 * Holds the app's pages in one container under a shared navigation bar, and handles the Back key.
 * Pages call the callback methods to set the bar's title, progress bar and share button.
 * currentFragment is whichever page last called appsFragmentSetCurrentFragment, and onBackPressed
 * reads that page's root fragment. onCreate must find the views before any callback runs.
 */
package cn.tormerio.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.tormerio.base.views.AppsDialogView;
import cn.tormerio.shell.jiangxilvyou28129.R;

/**
 * Hosts the pages under the navigation bar (title, progress bar, share button) and answers them
 * through AppsFragmentCallback.
 */
public class AppsFragmentActivity extends FragmentActivity implements AppsFragmentCallback, View.OnClickListener {
	/**
	 * One dialog view serves both the exit question and the open-link question, and each show
	 * replaces its button listener.
	 */
	AppsDialogView appsDialogView;
	/** the link the open-link dialog opens in another app **/
	String link;
	/**
	 * Null until a page reports itself; onBackPressed then treats Back as if it were pressed on
	 * the root page.
	 */
	private AppsFragment currentFragment;
	private View navigationBar;
	private TextView titleView;
	private ProgressBar progressBar;
	private Button shareButton;
	private ShareClickListener shareListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apps_fragment);
		navigationBar = findViewById(R.id.navigationBar);
		titleView = (TextView) findViewById(R.id.navigationTitle);
		progressBar = (ProgressBar) findViewById(R.id.navigationProgressBar);
		shareButton = (Button) findViewById(R.id.navigationShareButton);
		shareButton.setOnClickListener(this);
		appsDialogView = new AppsDialogView(this);
	}

	/**
	 * Back pops a pushed page; on the root page it asks whether to exit.
	 */
	@Override
	public void onBackPressed() {
		// With no current page, or a page that has no root fragment, root is null and Back goes to
		// the exit dialog.
		AppsRootFragment root = currentFragment == null ? null : currentFragment.navigationFragment;
		if (root != null && !root.isRoot()) {
			root.pop(1);
		} else {
			appsDialogView.show(getString(R.string.exit_message), getString(R.string.exit), getString(R.string.cancel),
					new DialogFinishListener(this));
		}
	}

	/**
	 * ask whether to open a link that the web view can't show in another app
	 */
	public void showOpenLinkDialog(String link) {
		// Stored before the dialog shows because the tap comes later; a second call before that
		// tap overwrites it.
		this.link = link;
		// Here cancel is the first button and open the second, the reverse of the exit dialog's
		// order.
		appsDialogView.show(getString(R.string.open_link_message), getString(R.string.cancel), getString(R.string.open),
				new LinkOpenDialogListener(this));
	}

	/**
	 * Only the share button sets this activity as its click listener, so a click here is a share
	 * tap; without a registered listener it is ignored.
	 */
	@Override
	public void onClick(View v) {
		if (shareListener != null) {
			shareListener.appsShareBtClickt(shareButton);
		}
	}

	@Override
	public AppsFragment appsFragmentGetCurrentFragment(AppsFragment fragment) {
		return currentFragment;
	}

	@Override
	public void appsFragmentSetCurrentFragment(AppsFragment fragment) {
		currentFragment = fragment;
	}

	@Override
	public void appsFragmentInitNavigationBar(AppsFragment fragment) {
		navigationBar.setVisibility(View.VISIBLE);
		titleView.setText("");
		progressBar.setVisibility(View.INVISIBLE);
		shareButton.setVisibility(View.INVISIBLE);
	}

	@Override
	public void appsFragmentShowNavigationBar(AppsFragment fragment, boolean isShow) {
		// Hiding uses GONE so the bar gives up its space, while the progress bar and share button
		// use INVISIBLE and keep theirs.
		navigationBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}

	@Override
	public void appsFragmentSetTitle(AppsFragment fragment, String title) {
		titleView.setText(title);
	}

	@Override
	public void appsFragmentProgressBartINVISIBLE(AppsFragment fragment) {
		progressBar.setVisibility(View.INVISIBLE);
	}

	@Override
	public void appsFragmentProgressBarVisiable(AppsFragment fragment) {
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public Button appsFragmentgetShareBt(AppsFragment fragment) {
		return shareButton;
	}

	@Override
	public void appsFragmentsetShareBtINVISIBLE(AppsFragment fragment) {
		shareButton.setVisibility(View.INVISIBLE);
	}

	@Override
	public void appsFragmentsetShareBtVisiable(AppsFragment fragment) {
		shareButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void appsFragmentsetShareBtClicktListener(AppsFragment fragment, ShareClickListener shareListener) {
		// Only one listener is held, so a later page's call replaces an earlier one's.
		this.shareListener = shareListener;
	}

	@Override
	public void appsFragmentsetShareBtFlexiClicktListener(AppsFragment fragment, FlexiShareClickListener flexiShareListener) {
		// FlexiShareClickListener declares no callback, so there is nothing to call
	}

	@Override
	public Boolean appsFragmentIsRoot(AppsFragment fragment) {
		// Returns null, not false, when the page has no root fragment, so a caller must check for
		// null before unboxing.
		return fragment.navigationFragment == null ? null : fragment.navigationFragment.isRoot();
	}

	@Override
	public View getFragmentContainerLayout() {
		return findViewById(R.id.fragmentContainer);
	}

	@Override
	public View appsFragmentGetNavigationView() {
		return navigationBar;
	}
}
