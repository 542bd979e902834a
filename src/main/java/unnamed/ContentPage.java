package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A row of a list: title (HTML), chat text, brief, attached picture, icon, its actions, and a
 * detail that makes it a product row or a map entry.
 */
public class ContentPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public String title = "";
	/** Chat text (聊天). */
	public String chat = "";
	/** Brief (小标题). */
	public String subtitle = "";
	/** Attached picture (附带图片); the carousel image. */
	public String imageUrl = "";
	/** Icon (图标). */
	public String icon = "";
	/**
	 * Null for an ordinary row. Only a row with a detail is a product row or a map entry.
	 */
	public Detail detail;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	public ContentPage() {
	}

	/** What kind of row this is (CListFullView: 2 = product row; CListGalleryView: 1 = product row), with its product and its place on a map. */
	public static class Detail implements Serializable {
		private static final long serialVersionUID = 1L;
		public int type;
		public Item item;
		public Location location;
	}

	/** A place on the map (extra "mapitem" of the map card). Coordinates are decimal strings. */
	public static class Location implements Serializable {
		private static final long serialVersionUID = 1L;
		public String title = "";
		/**
		 * Empty by default; callers must parse the decimal text themselves.
		 */
		public String longitude = "";
		public String latitude = "";
		public String imageUrl = "";
		public String address = "";
		public String branches = "";
		public String phone = "";
	}
}
