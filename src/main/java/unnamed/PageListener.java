package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A designed (module) page: HTML, or native modules on a background. */
public class PageListener implements Serializable {
	private static final long serialVersionUID = 1L;

	public ApiResult result;
	public String html = "";
	public int backgroundColor;
	public String backgroundImage = "";
	/** The list under the page (ListPageTask shows it below the modules). */
	public String url = "";
	/**
	 * Starts empty, never null, so an HTML-only page needs no check before iterating.
	 */
	public ArrayList<ModuleConfig> modules = new ArrayList<ModuleConfig>();
}
