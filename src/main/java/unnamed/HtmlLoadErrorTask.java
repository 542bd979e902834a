/*
 * Posted by CommodityHtmlLoader after a failed load, it shows an alert with the exception's
 * message, a retry button handled by LoadErrorRetryListener and a close button handled by
 * LoadErrorExitListener. Both listeners reach the detail view through the loader field.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2177676.view.CommodityDetailPageView;
import cn.ralrotra.client2177676.R;

final class HtmlLoadErrorTask implements Runnable {
    final CommodityHtmlLoader loader;
    private Exception error;

    HtmlLoadErrorTask(CommodityHtmlLoader loader, Exception e) {
        this.loader = loader;
        this.error = e;
    }

    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(CommodityDetailPageView.getActivity(this.loader.detailView)).setIcon(R.drawable.dialog_icon)
            .setTitle(R.string.dialog_title).setMessage(this.error.getMessage())
            .setPositiveButton(R.string.dialog_retry, new LoadErrorRetryListener(this))
            .setNegativeButton(R.string.dialog_close, new LoadErrorExitListener(this)).show();
        } catch (Exception e) {
            // A failure while building or showing the dialog is only printed, so no retry is
            // offered in that case.
            e.printStackTrace();
        }
    }
}
