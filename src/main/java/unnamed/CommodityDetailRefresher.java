package unnamed;

import cn.ralrotra.client2177676.view.CommodityDetailPageView;

/**
 * Its constructor argument is the only state this listener needs.
 */
public final class CommodityDetailRefresher implements Listener {
    
	private CommodityDetailPageView detailView;
	
    public CommodityDetailRefresher(CommodityDetailPageView detailView2) {
        this.detailView = detailView2;
    }

    @Override
    public final void onReload() {
        // On each refresh request, hands b(...) back to the view through a(view, ...).
        CommodityDetailPageView.a(this.detailView, CommodityDetailPageView.b(this.detailView));
    }
}
