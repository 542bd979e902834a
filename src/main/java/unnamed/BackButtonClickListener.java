/*
 * Handles the back button: steps the web view back in its history when it can and refreshes the
 * forward button's icon, otherwise closes the hosting activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2177676.view.InnerWebView;
import cn.ralrotra.client2177676.R;

public final class BackButtonClickListener implements View.OnClickListener {
    private InnerWebView webView;

    public BackButtonClickListener(InnerWebView view) {
        webView = view;
    }

    @Override
    public final void onClick(View v) {
        if (InnerWebView.getWebView(webView).canGoBack()) {
            InnerWebView.getWebView(webView).goBack();
            // The forward icon is enabled when the own forward stack holds more than one entry or
            // the web view itself can go forward.
            if (InnerWebView.getForwardStack(webView).size() > 1 || InnerWebView.getWebView(webView).canGoForward()) {
                InnerWebView.getForwardButton(webView).setImageResource(R.drawable.back);
            } else {
                InnerWebView.getForwardButton(webView).setImageResource(R.drawable.back_disabled);
            }
        } else {
            // With no history left, back leaves the screen entirely.
            InnerWebView.getActivity(webView).finish();
        }
    }
}
