package unnamed;

/**
 * The "more" row CListView adds at the end of its content pages while more pages remain.
 */
public final class TextEntry extends ContentPage {
	private static final long serialVersionUID = 1L;

	/**
	 * Only the title is set; it can be built only from this package.
	 */
	TextEntry(String title) {
		this.title = title;
	}
}
