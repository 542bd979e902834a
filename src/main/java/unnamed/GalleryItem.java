package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A cell of a list or grid: its text (HTML), image and actions; id and link name the list it
 * opens when tapped (the view reloads with them); type 4 is drawn as a plain text row.
 */
public class GalleryItem implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Strings start as "" and JsonFields skips missing or null keys, so these are never left null
	 * by a fill.
	 */
	public String text = "";
	public String imageUrl = "";
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public String id = "";
	public String link = "";
	public int type;

	public GalleryItem() {
	}
}
