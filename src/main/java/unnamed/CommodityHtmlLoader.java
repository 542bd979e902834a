/*
 * Fetches a commodity page for the detail view, guarded by the view's loading flag, and posts UI
 * work to the view's handler. The fetched data is stored in the view first. On success setUI
 * builds the page and the progress dialog is dismissed, while an unsuccessful result is posted as
 * a CommodityUiUpdater. Any exception clears the loading flag, dismisses the dialog and posts an
 * HtmlLoadErrorTask, whose retry starts the view's load runnable on a new thread.
 */
package unnamed;

import cn.ralrotra.client2177676.view.CommodityDetailPageView;

public final class CommodityHtmlLoader  implements Runnable {
	final CommodityDetailPageView detailView;

    public CommodityHtmlLoader(CommodityDetailPageView detailView2) {
        this.detailView = detailView2;
    }

    @Override
    public final void run() {
        // A run that finds a load already in progress does nothing; the flag is set before
        // fetching and is reset here only in the catch block.
        if (!CommodityDetailPageView.isLoading(this.detailView)) {
            CommodityDetailPageView.setLoading(this.detailView, true);
            LogUtil.debug("ZhuiDebug", "StartLoadingHtml");
            try {
                // The request takes the action item's zid, actionId and params, and the other
                // arguments are fixed literals; anything it throws goes to the catch below.
                CommodityDetailPageView.setPageData(this.detailView, LogUtil.loadCommodity(CommodityDetailPageView.getActivity(this.detailView), CommodityDetailPageView.getActionItem(this.detailView).zid, CommodityDetailPageView.getActionItem(this.detailView).actionId, "", CommodityDetailPageView.getActionItem(this.detailView).params, 1, 0, "", "", 200, CommodityDetailPageView.getActionItem(this.detailView), true));
                LogUtil.debug("ZhuiDebug", "EndLoadingHtml");
                // An unsuccessful result goes to the UI thread, and setUI is not reached.
                if (!CommodityDetailPageView.getPageData(this.detailView).result.success) {
                    ApiResult info = CommodityDetailPageView.getPageData(this.detailView).result;
                    CommodityDetailPageView.getHandler(this.detailView).post(new CommodityUiUpdater(this, info));
                    return;
                }
                this.detailView.setUI(CommodityDetailPageView.getActivity(this.detailView), CommodityDetailPageView.getPageData(this.detailView));
                CommodityDetailPageView.getProgressDialog(this.detailView).dismiss();
            } catch (Exception e) {
                CommodityDetailPageView.setLoading(this.detailView, false);
                CommodityDetailPageView.getProgressDialog(this.detailView).dismiss();
                // The dialog is already dismissed at this point, so the error alert built by
                // HtmlLoadErrorTask does not appear over it.
                CommodityDetailPageView.getHandler(this.detailView).post(new HtmlLoadErrorTask(this, e));
            }
        }
    }
}
