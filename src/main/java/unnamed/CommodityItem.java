package unnamed;

/** A related item of a product page (CommodityDetail.items): a list row with the item's id ("" = no list). */
public class CommodityItem extends ItemEntry {
	private static final long serialVersionUID = 1L;

	/**
	 * Starts empty; callers test for "" rather than null.
	 */
	public String itemId = "";
}
