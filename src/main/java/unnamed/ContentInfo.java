package unnamed;

import java.util.ArrayList;

/**
 * A content page (LogUtil.buildActionGroup): the status, the heading, subheading and reply line,
 * the base URL of its links, its raw HTML (shown as it is when not empty) or its rich-text items,
 * and the actions its "action:" links name by index.
 */
public class ContentInfo {
	public ApiResult result;
	public boolean isNew;
	public String url = "";
	public String heading = "";
	public String subheading = "";
	public String footer = "";
	public String rawHtml = "";
	public String title = "";
	/**
	 * Indexed by the number in "action:" links, so the order must match the page's links.
	 */
	public ArrayList<ActionItem> actionItems = new ArrayList<ActionItem>();
	public ArrayList<ContentItem> items = new ArrayList<ContentItem>();

	public ContentInfo() {
	}

	public ContentInfo(byte[] answer) {
		JsonFields.fill(answer, this);
		// The status is required; an answer without one is rejected.
		if (result == null) {
			throw new IllegalArgumentException("answer without status");
		}
	}
}
