/*
 * Exposed by ZhuiWebViewClient to own pages, and declares no members besides its constructor.
 */
package unnamed;

import cn.ralrotra.client2177676.HtmlModeActivity;

public final class JsBridge {
	
	public JsBridge(final HtmlModeActivity activity) {
	}

}
