/*
 * Reload callback that asks the CListGridImgTxtView to refresh its data whenever onReload fires.
 */
package unnamed;

import cn.ralrotra.client2177676.view.CListGridImgTxtView;

public final class RefreshCallback implements Listener {
	private CListGridImgTxtView view;

	public RefreshCallback(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public final void onReload() {
		CListGridImgTxtView.refreshData(this.view);
	}
}
