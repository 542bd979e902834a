/*
 * Toolbar button that reloads the current page in HtmlModeActivity's WebView, with no
 * confirmation.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2177676.HtmlModeActivity;

public final class ReloadClickListener implements View.OnClickListener {
    
    private HtmlModeActivity activity;
    
    public ReloadClickListener (HtmlModeActivity activity) {
        this.activity = activity;
    }
    @Override
	public final void onClick(View v) {
        activity.webView.reload();
	}
}
