package unnamed;

import java.io.Serializable;

/** A row of a small list (a product page's related items): its icon, its title and the action it opens. */
public class ItemEntry implements Serializable {
	private static final long serialVersionUID = 1L;

	public String iconUrl = "";
	public String title = "";
	/**
	 * Null when the answer has no action for the row.
	 */
	public ActionItem action;
}
