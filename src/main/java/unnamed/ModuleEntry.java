/*
 * A plain serializable holder for an entry's data. Every field starts as an empty string, zero or
 * a fresh nested object, so a new entry has no null reference chains. Each nested class implements
 * Serializable with its own serialVersionUID, because serializing an entry writes its whole object
 * graph.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** One entry of a module of a designed page: its texts, picture, link and card, and its actions. */
public class ModuleEntry implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * RowClickListener runs the first action marked isDefault, or else the first action; when
	 * there are several actions, it passes the entry along so the others can be chosen.
	 */
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public String title = "";
	public String text = "";
	public String imageUrl = "";
	public String publishTime = "";
	public String viewName = "";
	public int imageSize;
	/**
	 * Built up to the cover's picture, so link.target.cover.imageUrl can be read without null
	 * checks on a new entry.
	 */
	public Link link = new Link();
	/**
	 * Both card bodies exist at all times; the entry's data does not tell which one applies.
	 */
	public Card card = new Card();

	public static class Link implements Serializable {
		private static final long serialVersionUID = 1L;
		public int type;
		public Target target = new Target();
	}

	public static class Target implements Serializable {
		private static final long serialVersionUID = 1L;
		public Cover cover = new Cover();
		public String imageUrl = "";
	}

	public static class Cover implements Serializable {
		private static final long serialVersionUID = 1L;
		public String imageUrl = "";
	}

	public static class Card implements Serializable {
		private static final long serialVersionUID = 1L;
		public int type;
		public Discussion discussion = new Discussion();
		public Detail detail = new Detail();
	}

	public static class Discussion implements Serializable {
		private static final long serialVersionUID = 1L;
		public String userName = "";
		public String title = "";
		public String description = "";
		public String hits = "";
		public String answers = "";
		public String iconUrl = "";
		public String imageUrl = "";
		public Quote quote = new Quote();
	}

	public static class Quote implements Serializable {
		private static final long serialVersionUID = 1L;
		public String name = "";
		public String text = "";
		public String imageUrl = "";
	}

	public static class Detail implements Serializable {
		private static final long serialVersionUID = 1L;
		public String caption = "";
		public String title = "";
		public String note = "";
		public String imageUrl = "";
	}
}
