package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The home screen's data: the page (a menu list, an HTML page or a module page), the bottom
 * toolbar, the start-up overlay banner and the start-up notice.
 */
public class HomeData implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Named "status", so it is read from the answer's "status" key directly.
	 */
	public ApiResult status;
	public String title = "";
	public String html = "";
	public PageListener modulePage;
	public int listStyle;
	public boolean hideAccount;
	/** With nobody logged in: 0 nothing, 1 the login/register prompt, 2 one-tap registration. */
	public int loginMode;
	/**
	 * The lists and the overlay start non-null, and JsonFields never sets a field to null.
	 */
	public ArrayList<ItemList> groups = new ArrayList<ItemList>();
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public Overlay overlay = new Overlay();
	/**
	 * Stays null when the answer has no notice; readers must check it.
	 */
	public Notice notice;
	/** Set when the home is a web site shown in web mode (HtmlModeActivity). */
	public WebModeInfo webMode;

	public HomeData() {
	}

	public HomeData(byte[] answer) {
		JsonFields.fill(answer, this);
	}

	public static class Overlay implements Serializable {
		private static final long serialVersionUID = 1L;
		public String imageUrl = "";
		public int color;
		public long duration;
		public ArrayList<ActionItem> items = new ArrayList<ActionItem>();
	}

	public static class Notice implements Serializable {
		private static final long serialVersionUID = 1L;
		public String id = "";
		public String date = "";
		public String message = "";
		public String url = "";
	}
}
