/*
 * Implements onHostResume by handing the detail view's current page data to its activity's
 * showCommodity, so the stored commodity is shown again each time the callback fires.
 */
package unnamed;

import cn.ralrotra.client2177676.view.CommodityDetailPageView;

public final class CommodityDetailBinder implements AdapterUpdateCallback {
    
	private CommodityDetailPageView detailView;
	
    public CommodityDetailBinder(CommodityDetailPageView detailView2) {
        this.detailView = detailView2;
    }

    @Override
    public final void onHostResume() {
        CommodityDetailPageView.getActivity(this.detailView).showCommodity(CommodityDetailPageView.getPageData(this.detailView));
    }
}
