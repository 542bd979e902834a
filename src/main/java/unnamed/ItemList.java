package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A group of actions: one row of the home menu, or the tabs of a screen. */
public class ItemList implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Starts empty, and a fill never sets it to null.
	 */
	public ArrayList<ActionItem> items = new ArrayList<ActionItem>();
}
