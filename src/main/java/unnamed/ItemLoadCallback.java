/*
 * When the host resumes, passes the view's current page data to its activity's showPage again.
 */
package unnamed;

import cn.ralrotra.client2177676.view.CListGridImgTxtView;

public final class ItemLoadCallback implements AdapterUpdateCallback {
	private CListGridImgTxtView view;

	public ItemLoadCallback(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public final void onHostResume() {
		CListGridImgTxtView.getActivity(this.view).showPage(CListGridImgTxtView.getPageData(this.view));
	}
}
