package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a list as the server sends it (LogUtil.loadList): the status, the paging, the
 * header actions (tabs) and the rows, either content pages or gallery items. Passed to
 * BaseActivity as the extra "ListInfo" and to the bind(...) of every CList view.
 */
public class GalleryData implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * An answer with no "result" key fills this from its "status" key (JsonFields).
	 */
	public ApiResult result = new ApiResult();
	public Pager pager = new Pager();
	/** The header actions (tab strip) of the list. */
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	/** Rows of the list as gallery items (cells with a text, an image and actions). */
	public ArrayList<GalleryItem> items = new ArrayList<GalleryItem>();
	/** Rows of the list as content pages; when there are any, items is not read. */
	public ArrayList<ContentPage> pages = new ArrayList<ContentPage>();

	public GalleryData() {
	}

	/**
	 * Keys that are missing or null in the answer leave the defaults above. A body that is not
	 * JSON, or has a value of the wrong type, throws IllegalArgumentException.
	 */
	public GalleryData(byte[] answer) {
		JsonFields.fill(answer, this);
	}

	/** The paging of the list: a "more" row is added while pageCount is above the current page. */
	public static class Pager implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * 0 when the answer has no pager.
		 */
		public int pageCount;
	}
}
