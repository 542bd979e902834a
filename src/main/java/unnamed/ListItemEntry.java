/*
 * A ContentPage subtype that adds nothing but its own serialization id.
 */
package unnamed;

public final class ListItemEntry extends ContentPage {
	private static final long serialVersionUID = 4928038244174773571l;
}
