package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2177676.main;
import cn.ralrotra.client2177676.view.InnerWebView;

/**
 * Home button of the in-app web page: brings main to the front, closing the screens above it.
 */
public final class InnerWebHomeClickListener implements View.OnClickListener {
	private InnerWebView webView;

	public InnerWebHomeClickListener(InnerWebView webView) {
		this.webView = webView;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(InnerWebView.getActivity(webView), main.class);
		// Together with SINGLE_TOP, an existing main is brought forward and gets the intent
		// through onNewIntent instead of being created again.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		InnerWebView.getActivity(webView).startActivity(intent);
	}
}
