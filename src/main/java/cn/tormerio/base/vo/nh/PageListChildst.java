package cn.tormerio.base.vo.nh;

/**
 * One link of a tab: its title, its picture's URL (null for none) and its link.
 */
public class PageListChildst {
	private final String title;
	/**
	 * null, not "", when the reply had no picture1.
	 */
	private final String picture1;
	private final String link;

	public PageListChildst(String title, String picture1, String link) {
		this.title = title;
		this.picture1 = picture1;
		this.link = link;
	}

	public String getTitle() {
		return title;
	}

	public String getPicture1() {
		return picture1;
	}

	public String getLink() {
		return link;
	}
}
