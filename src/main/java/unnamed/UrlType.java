package unnamed;

/** The kinds of UrlResult that run an action. */
public final class UrlType {
	/** An action of the page, by its index. */
	public static final int ACTION = 1;
	/** An action group, by its id (转向多活动). */
	public static final int ACTIONGROUP = 2;

	/**
	 * Holds only constants and is never instantiated.
	 */
	private UrlType() {
	}
}
