package unnamed;

import cn.ralrotra.client2177676.view.CommodityDetailPageView;

public final class CommodityHtmlLoader  implements Runnable {
	final CommodityDetailPageView detailView;

    public CommodityHtmlLoader(CommodityDetailPageView detailView2) {
        this.detailView = detailView2;
    }

    @Override
    public final void run() {
        // The flag is set before the blocking load, so a second run started meanwhile returns at
        // once.
        if (!CommodityDetailPageView.c(this.detailView)) {
            CommodityDetailPageView.a(this.detailView, true);
            LogUtil.debug("ZhuiDebug", "StartLoadingHtml");
            try {
                // This is a blocking call, so run this task on a worker thread.
                CommodityDetailPageView.a(this.detailView, LogUtil.loadCommodity(CommodityDetailPageView.b(this.detailView), CommodityDetailPageView.d(this.detailView).zid, CommodityDetailPageView.d(this.detailView).actionId, "", CommodityDetailPageView.d(this.detailView).params, 1, 0, "", "", 200, CommodityDetailPageView.d(this.detailView), true));
                LogUtil.debug("ZhuiDebug", "EndLoadingHtml");
                // When a.a is false, the result goes to the UI thread and the method returns
                // before setUI.
                if (!CommodityDetailPageView.a(this.detailView).result.success) {
                    ApiResult info = CommodityDetailPageView.a(this.detailView).result;
                    CommodityDetailPageView.e(this.detailView).post(new CommodityUiUpdater(this, info));
                    return;
                }
                this.detailView.setUI(CommodityDetailPageView.b(this.detailView), CommodityDetailPageView.a(this.detailView));
                CommodityDetailPageView.f(this.detailView).dismiss();
            } catch (Exception e) {
                // The flag is cleared only here, so that a retry can pass the guard again.
                CommodityDetailPageView.a(this.detailView, false);
                CommodityDetailPageView.f(this.detailView).dismiss();
                // The progress dialog is dismissed before the error dialog is posted.
                CommodityDetailPageView.e(this.detailView).post(new HtmlLoadErrorTask(this, e));
            }
        }
    }
}
