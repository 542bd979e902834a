/*
 * Runs a search when clicked. The typed text is URL-encoded, put in place of the {zhuiword}
 * placeholder in the configured search URL, and launched as a new action on the page's host
 * context.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2177676.component.ModulePageLayout;

import java.net.URLEncoder;

public final class SearchClickListener implements View.OnClickListener {
    private ModulePageLayout layout;
    private SearchLayout searchLayout;
    private ModuleConfig config;

    public SearchClickListener(ModulePageLayout layout,
                               SearchLayout searchLayout, ModuleConfig config) {
        this.layout = layout;
        this.searchLayout = searchLayout;
        this.config = config;
    }

    public final void onClick(View view) {
        try {
            String query = this.searchLayout.searchInput.getText().toString();
            // The one-argument encode uses the platform default charset; for example, a space
            // becomes +.
            String encodedQuery = URLEncoder.encode(query);
            // replace swaps every occurrence of the placeholder, and a URL without one launches
            // unchanged.
            String url = this.config.searchUrl.replace("{zhuiword}", encodedQuery);
            RequestUrl temp = new RequestUrl(url);
            ActionItem actionItem = new ActionItem(temp);
            ActionLauncher.launchAction(ModulePageLayout.getHostContext(this.layout),
                    actionItem, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
