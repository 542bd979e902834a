package unnamed;

import java.io.Serializable;

/**
 * What HtmlModeActivity (web mode) shows and how: the page's url, full screen (the toolbar hides
 * on touch and floating buttons bring it back), the orientation it keeps, whether it has a toolbar
 * and whether the activity keeps its title instead of taking the page's. Passed as the Serializable
 * extra "WebModeInfo".
 */
public class WebModeInfo implements Serializable {
	/**
	 * Defaults are an empty url with every flag false; Serializable so it can travel as an intent
	 * extra.
	 */
	public String url = "";
	public boolean fullScreen;
	public boolean landscape;
	public boolean portrait;
	public boolean showToolbar;
	public boolean keepTitle;
}
