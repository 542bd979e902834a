/*
 * A GalleryItem subtype that adds nothing but its own serialization id.
 */
package unnamed;

public final class ListItemGroupEntry extends GalleryItem {
	private static final long serialVersionUID = 6743961097064079874l;
}
