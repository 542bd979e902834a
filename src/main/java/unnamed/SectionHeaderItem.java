/*
 * GalleryItem that holds only header text; CListFullAdapter renders it as a tappable next-page
 * row.
 */
package unnamed;

public final class SectionHeaderItem extends GalleryItem {

	private static final long serialVersionUID = 8349953933591718290L;

	SectionHeaderItem(String s) {
		text = s;
	}
}
