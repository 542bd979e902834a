/*
 * Renders a loaded module page: a page with HTML goes to the web view, otherwise the native scroll
 * view shows the page's color, layout and an optional remote list. Either way the items are
 * submitted to the view at the end.
 */
package unnamed;

import android.view.View;
import cn.ralrotra.client2177676.view.ModulePageView;

public final class ModulePageUpdater implements Runnable {

    private ModulePageView view;

    public ModulePageUpdater(ModulePageView view) {
	this.view = view;
    }

    @Override
    public final void run() {
	// An empty html string means a native page; html must not be null here.
	if (!ModulePageView.getPageListener(this.view).html.equals("")) {
	    ModulePageView.getScrollView(this.view).setVisibility(View.GONE);
	    ModulePageView.getWebView(this.view).setVisibility(View.VISIBLE);
	    // Relative links in the HTML resolve against the session's base URL.
	    String baseUrl = LoginSession.getBaseUrl(ModulePageView.getActivity(this.view), "");
	    String html = ModulePageView.getPageListener(this.view).html;
	    ModulePageView.getWebView(this.view).loadDataWithBaseURL(baseUrl, html,
		    "text/html", "utf-8", "");
	} else {
	    ModulePageView.getWebView(this.view).setVisibility(View.GONE);
	    ModulePageView.getScrollView(this.view).setVisibility(View.VISIBLE);
	    // Zero means no color was given, so the scroll view keeps its background.
	    if (ModulePageView.getPageListener(this.view).backgroundColor != 0) {
		ModulePageView.getScrollView(this.view).setBackgroundColor(
			ModulePageView.getPageListener(this.view).backgroundColor);
	    }
	    if ((ModulePageView.getPageListener(this.view).url != null)
		    && (!ModulePageView.getPageListener(this.view).url.equals(""))) {
		new ListPageTask(ModulePageView.getActivity(this.view),
			ModulePageView.getScrollView(this.view),
			ModulePageView.getPageListener(this.view).url)
			.executeTask(new Object[0]);
	    }
	    ModulePageView.getPageLayout(this.view).render(
		    ModulePageView.getPageListener(this.view));
	    // Only this branch clears loading; for HTML, ModulePageWebViewClient clears it when the
	    // page finishes.
	    ModulePageView.setLoading(this.view, false);
	}
	ModulePageView.submitItems(this.view);
    }
}
