package unnamed;

/**
 * The "more" row CListView adds at the end of its gallery items while more pages remain.
 */
public final class CardEntry extends GalleryItem {
	private static final long serialVersionUID = 1L;

	CardEntry(String label) {
		// Only the text is set; the adapter shows it as the footer row.
		text = label;
	}
}
