/*
 * Loads the view's current page through LogUtil.loadList, using the view's request, page index and
 * cache setting, and stores the result as the view's page data. A successful result triggers
 * postUpdate. An unsuccessful one posts a PostLoadTask. Any exception dismisses the progress
 * dialog, clears the loading flag and posts an ErrorDialogTask2.
 */
package unnamed;

import cn.ralrotra.client2177676.view.CListGridImgTxtView;

public final class LoadTask implements Runnable {
	final CListGridImgTxtView view;

	public LoadTask(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		CListGridImgTxtView.setLoading(this.view, true);
		try {
			CListGridImgTxtView.setPageData(
					this.view,
					LogUtil.loadList(CListGridImgTxtView.getActivity(this.view), CListGridImgTxtView.getRequest(this.view),
							"", CListGridImgTxtView.getPageIndex(this.view), 0,
							CListGridImgTxtView.useCache(this.view)));
			CListGridImgTxtView.setFirstLoad(this.view, false);
			// When success is false, the message is handed to the UI thread.
			if (!CListGridImgTxtView.getPageData(this.view).result.success) {
				ApiResult info = CListGridImgTxtView.getPageData(this.view).result;

				String text = CListGridImgTxtView.getPageData(this.view).result.message;
				CListGridImgTxtView.getHandler(this.view).post(new PostLoadTask(this, info, text));
			} else {
				CListGridImgTxtView.postUpdate(this.view);
			}
		} catch (Exception e) {
			CListGridImgTxtView.getProgressDialog(this.view).dismiss();
			CListGridImgTxtView.setLoading(this.view, false);
			CListGridImgTxtView.getHandler(this.view).post(new ErrorDialogTask2(this, e));
		}
	}
}
