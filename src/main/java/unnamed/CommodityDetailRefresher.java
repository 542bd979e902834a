/*
 * On onReload, restarts loading by calling CommodityDetailPageView.startLoading with the view and
 * the view's own activity; the class holds nothing but that view.
 */
package unnamed;

import cn.ralrotra.client2177676.view.CommodityDetailPageView;

public final class CommodityDetailRefresher implements Listener {
    
	private CommodityDetailPageView detailView;
	
    public CommodityDetailRefresher(CommodityDetailPageView detailView2) {
        this.detailView = detailView2;
    }

    @Override
    public final void onReload() {
        CommodityDetailPageView.startLoading(this.detailView, CommodityDetailPageView.getActivity(this.detailView));
    }
}
