package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2177676.HtmlModeActivity;

/**
 * Back button: steps back in web history, or offers to exit when there is no page to return to.
 */
public final class BackClickListener2 implements android.view.View.OnClickListener {
    final HtmlModeActivity activity;

    public BackClickListener2(HtmlModeActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // With no history, going back would do nothing, so the exit confirmation is shown instead.
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            (new AlertDialog.Builder(activity)).setIcon(2130837615).setTitle(2131165219).setMessage(2131165364).setPositiveButton(2131165216, new BackExitListener(this)).setNegativeButton(2131165217, new BackCancelListener(this)).show();
        }
    }
}
