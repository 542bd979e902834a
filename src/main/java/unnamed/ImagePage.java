/*
 * A GalleryItem subtype that adds nothing but its own serialization id.
 */
package unnamed;

public final class ImagePage extends GalleryItem {
	private static final long serialVersionUID = -892905031929311426L;
}
