package unnamed;

import java.io.Serializable;

/**
 * The product of a product row (ContentPage.detail.item): title, icon, description, right image,
 * subtitle, sales count, price, image, original price ("0" or "" hides it) and the reposted
 * content shown at the head of a microblog row (带有转发的内容头部).
 */
public class Item implements Serializable {
	private static final long serialVersionUID = 1L;

	public String title = "";
	public String icon = "";
	/** Description (说明). */
	public String description = "";
	/** The image on the right of the row. */
	public String image = "";
	public String subtitle = "";
	public String sales = "";
	public String price = "";
	public String imageUrl = "";
	/**
	 * Starts as "", so an answer without it hides the original price.
	 */
	public String originalPrice = "";
	/**
	 * Null when the row has no reposted content; the only field with no default.
	 */
	public Repost repost;

	public static class Repost implements Serializable {
		private static final long serialVersionUID = 1L;
		public String name = "";
		public String text = "";
		public String imageUrl = "";
	}
}
