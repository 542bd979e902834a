package unnamed;

/**
 * What a tapped link of a page asks for (LogUtil.parseUrl): the web view loads it itself
 * (handled), the content is loaded again with a new title and link (needsReload), or an action of
 * the page (type ACTION, value its index) or an action group (type ACTIONGROUP, value its id).
 */
public class UrlResult {
	/**
	 * Boxed, with FALSE as the default, so unboxing a fresh result never meets null.
	 */
	public Boolean handled = Boolean.FALSE;
	public boolean needsReload;
	public String title = "";
	public String url = "";
	/**
	 * The default 0 matches neither UrlType constant.
	 */
	public int type;
	public String value = "";
}
