package unnamed;

import java.util.ArrayList;

/**
 * A product page (LogUtil.loadCommodity): the status, the product (pictures, name, brand, summary,
 * original price, sales, stock, notice, its button), the shop selling it, the promotion, the agent,
 * and the related items. Each block's action is what its click opens.
 */
public class CommodityDetail {
	public ApiResult result;
	public Product product = new Product();
	public Shop shop = new Shop();
	public Promo promo = new Promo();
	public Agent agent = new Agent();
	public ArrayList<CommodityItem> items = new ArrayList<CommodityItem>();

	public CommodityDetail() {
	}

	public CommodityDetail(byte[] answer) {
		JsonFields.fill(answer, this);
		// A missing status rejects the answer. The other blocks start non-null by default.
		if (result == null) {
			throw new IllegalArgumentException("answer without status");
		}
	}

	public static class Product {
		public String title = "";
		/**
		 * One empty URL by default, so index 0 exists for the picture gallery.
		 */
		public String[] imageUrls = new String[] { "" };
		public String name = "";
		public String brand = "";
		public String summary = "";
		/** The original price, shown struck through. */
		public String price = "";
		public String sales = "";
		public String stock = "";
		public String notice = "";
		/**
		 * Buttons and actions have no default and may stay null.
		 */
		public Button button;
	}

	/** A page button: shown or not, already chosen or not, its label, its background style 0..2 and its action. */
	public static class Button {
		public boolean visible;
		public boolean selected;
		public String label = "";
		/**
		 * Picks one of three backgrounds, 0 to 2.
		 */
		public int style;
		public ActionItem action;
	}

	public static class Shop {
		public String category = "";
		public String name = "";
		public String address = "";
		public String phone = "";
		public ActionItem action;
	}

	public static class Promo {
		public String text = "";
		public Button button;
	}

	public static class Agent {
		public String footer = "";
		public String avatarUrl = "";
		public String name = "";
		public String pictureUrl = "";
		public ActionItem action;
	}
}
