package cn.tormerio.base.vo;

/**
 * A tab: its title and the id the content server knows it by.
 */
public class AppsFragmentInfo {
	private final String title;
	private final String customizeTabId;

	/**
	 * Both fields are fixed once built, and the title is shown again on each resume of its page.
	 */
	public AppsFragmentInfo(String title, String customizeTabId) {
		this.title = title;
		this.customizeTabId = customizeTabId;
	}

	public String getTitle() {
		return title;
	}

	public String getCustomizeTabId() {
		return customizeTabId;
	}
}
