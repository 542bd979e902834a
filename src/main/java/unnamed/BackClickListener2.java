/*
 * Back button handler for the web page screen: it steps the WebView back through its history, and
 * asks whether to exit only when no history is left.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2177676.HtmlModeActivity;
import cn.ralrotra.client2177676.R;

public final class BackClickListener2 implements android.view.View.OnClickListener {
    final HtmlModeActivity activity;

    public BackClickListener2(HtmlModeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // With no history left, Yes exits through BackExitListener and No only sets a cancelled
        // result through BackCancelListener.
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            (new AlertDialog.Builder(activity)).setIcon(R.drawable.dialog_icon).setTitle(R.string.dialog_title).setMessage(R.string.exit_confirm_message).setPositiveButton(R.string.dialog_yes, new BackExitListener(this)).setNegativeButton(R.string.dialog_no, new BackCancelListener(this)).show();
        }
    }
}
