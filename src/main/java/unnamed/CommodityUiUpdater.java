package unnamed;

import cn.ralrotra.client2177676.view.CommodityDetailPageView;

/**
 * Carries a result captured on the loader thread into the view's showActions.
 */
final class CommodityUiUpdater implements Runnable {

	private CommodityHtmlLoader loader;
	private ApiResult info;

	CommodityUiUpdater(CommodityHtmlLoader loader, ApiResult info) {
		this.loader = loader;
		this.info = info;
	}

	@Override
	public final void run() {
		this.loader.detailView.showActions(CommodityDetailPageView.getActivity(this.loader.detailView), this.info);
	}
}
