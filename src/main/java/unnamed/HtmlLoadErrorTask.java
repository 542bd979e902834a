package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2177676.view.CommodityDetailPageView;

/**
 * Offers a retry or an exit for a failed load.
 */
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
            // The dialog text is the exception message, which may be null; a show failure is
            // printed and swallowed.
            new AlertDialog.Builder(CommodityDetailPageView.b(this.loader.detailView)).setIcon(2130837615)
            .setTitle(2131165219).setMessage(this.error.getMessage())
            .setPositiveButton(2131165218, new LoadErrorRetryListener(this))
            .setNegativeButton(2131165220, new LoadErrorExitListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
