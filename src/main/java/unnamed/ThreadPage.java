/*
 * A ContentPage subtype that only declares its own serialization id.
 */
package unnamed;

public final class ThreadPage extends ContentPage {
	private static final long serialVersionUID = 8604898584680726441L;
}
