/*
 * Toolbar forward button for HtmlModeActivity: it moves the WebView one page forward and does
 * nothing when there is no forward entry.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2177676.HtmlModeActivity;

public final class ForwardClickListener implements View.OnClickListener {
    
    private HtmlModeActivity activity;
    
    public ForwardClickListener (HtmlModeActivity activity) {
        this.activity = activity;
    }
    @Override
	public final void onClick(View v) {
		if (activity.webView.canGoForward()) {
		    activity.webView.goForward();
		}
	}
}
