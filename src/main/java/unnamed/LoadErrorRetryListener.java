/*
 * Retry button of the commodity load error dialog: it shows the progress dialog again, which
 * CommodityHtmlLoader dismisses when it finishes, then starts the view's load runnable on a new
 * thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.CommodityDetailPageView;

final class LoadErrorRetryListener implements DialogInterface.OnClickListener {
    private HtmlLoadErrorTask errorTask;

    LoadErrorRetryListener(HtmlLoadErrorTask htmlLoadErrorTask) {
        this.errorTask = htmlLoadErrorTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CommodityDetailPageView.getProgressDialog(this.errorTask.loader.detailView).show();
        new Thread(CommodityDetailPageView.getLoadRunnable(this.errorTask.loader.detailView)).start();
    }
}
