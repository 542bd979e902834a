/*
 * Background load of a module page, guarded by the view's loading flag, so a run during an ongoing
 * load does nothing. The fetched page is stored on the view; on success the view is asked to
 * update and the spinner closes, a failed result clears the flag and goes to the post handler as a
 * choice dialog, and an exception goes to the main handler as an error dialog.
 */
package unnamed;

import cn.ralrotra.client2177676.view.ModulePageView;

public final class ModulePageLoader implements Runnable {

    final ModulePageView view;

    public ModulePageLoader(ModulePageView view) {
	this.view = view;
    }

    @Override
    public final void run() {
	try {
	    if (!ModulePageView.isLoading(this.view)) {
		ModulePageView.setLoading(this.view, true);
		ModulePageView.setPageListener(this.view,
			LogUtil.loadPage(
				ModulePageView.getActivity(this.view),
				ModulePageView.getPageId(this.view),
				ModulePageView.getPageUrl(this.view)));
		if (!ModulePageView.getPageListener(this.view).result.success) {
		    ApiResult result = ModulePageView.getPageListener(
			    this.view).result;
		    ModulePageView.setLoading(this.view, false);
		    ModulePageView.getPostHandler(this.view).post(
			    new ModulePageLoadSuccess(this, result));
		} else {
		    ModulePageView.requestUpdate(this.view);
		    ModulePageView.getProgressDialog(this.view).dismiss();
		}
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	    ModulePageView.setLoading(this.view, false);
	    ModulePageView.getProgressDialog(this.view).dismiss();
	    ModulePageView.getMainHandler(this.view).post(
		    new ModulePageErrorDialog(this, e));
	}
    }
}
