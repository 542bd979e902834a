/*
 * Background task that loads one page of the gallery view's request and hands the outcome to the
 * UI thread. It marks the view as loading, fetches through LogUtil.loadList with the view's
 * activity, request, page index and cache flag, stores the data, clears the first-load flag and
 * dismisses the progress dialog. A successful result goes to postUpdate. A failed result is posted
 * as GalleryPostResult with its return code, and an exception is posted as GalleryErrorRunnable.
 */
package unnamed;

import cn.ralrotra.client2177676.view.CListGalleryView;

public final class GalleryLoader implements Runnable {
	final CListGalleryView galleryView;

	public GalleryLoader(CListGalleryView clistgalleryview) {
		galleryView = clistgalleryview;
	}

	public final void run() {
		CListGalleryView.setLoading(galleryView, true);
		try {
			CListGalleryView.setData(
					galleryView,
					LogUtil.loadList(CListGalleryView
							.getActivity(galleryView), CListGalleryView
							.getRequest(galleryView), "",
							CListGalleryView.getPageIndex(galleryView), 0,
							CListGalleryView.useCache(galleryView)));
			CListGalleryView.setFirstLoad(galleryView, false);
			CListGalleryView.getProgressDialog(galleryView).dismiss();
			if (CListGalleryView.getData(galleryView).result.success) {
				CListGalleryView.postUpdate(galleryView);
			} else {
				ApiResult apiresult = CListGalleryView.getData(galleryView).result;
				String s = CListGalleryView.getData(galleryView).result.returnCode;
				galleryView.handler.post(new GalleryPostResult(this, apiresult, s));
			}
			return;
		} catch (Exception exception) {
			CListGalleryView.getProgressDialog(galleryView).dismiss();
			// The loading flag is cleared before the error is posted, so that a retry from the
			// dialog or a later selection can start a new load.
			CListGalleryView.setLoading(galleryView, false);
			galleryView.handler.post(new GalleryErrorRunnable(this, exception));
		}
	}
}
