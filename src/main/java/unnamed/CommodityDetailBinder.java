package unnamed;

import cn.ralrotra.client2177676.view.CommodityDetailPageView;

/**
 * Its constructor argument is the only state this callback needs.
 */
public final class CommodityDetailBinder implements AdapterUpdateCallback {
    
	private CommodityDetailPageView detailView;
	
    public CommodityDetailBinder(CommodityDetailPageView detailView2) {
        this.detailView = detailView2;
    }

    @Override
    public final void onHostResume() {
        // On every host resume, passes a(...) of the view to b(...).a again.
        CommodityDetailPageView.b(this.detailView).a(CommodityDetailPageView.a(this.detailView));
    }
}
