/*
 * Background load of a person's detail data, skipped while the view's loading flag is set. It
 * fetches through LogUtil.loadPersonData with the item's zid, action id and params and stores the
 * result on the view. On success the view refreshes and the spinner closes; a failed result is
 * posted as a PersonDisplayRunnable and an exception as an error dialog, both through the post
 * handler.
 */
package unnamed;

import cn.ralrotra.client2177676.view.PersonDetailPageView;

public final class PersonDetailLoader implements Runnable {

    final PersonDetailPageView view;

    public PersonDetailLoader(PersonDetailPageView view) {
	this.view = view;
    }

    @Override
    public final void run() {
	if (!PersonDetailPageView.isLoading(this.view)) {
	    PersonDetailPageView.setLoading(this.view, true);
	    LogUtil.debug("ZhuiDebug", "StartLoadingHtml");
	    try {
		PersonDetailPageView.setPersonData(this.view,
			LogUtil.loadPersonData(
				PersonDetailPageView.getActivity(this.view),
				PersonDetailPageView.getItem(this.view).zid,
				PersonDetailPageView.getItem(this.view).actionId,
				"", PersonDetailPageView.getItem(this.view).params,
				1, 0, "", "", 200,
				PersonDetailPageView.getItem(this.view), true));
		LogUtil.debug("ZhuiDebug", "EndLoadingHtml");
		if (!PersonDetailPageView.getPersonData(this.view).result.success) {
		    ApiResult result = PersonDetailPageView.getPersonData(
			    this.view).result;
		    PersonDetailPageView.getPostHandler(this.view).post(
			    new PersonDisplayRunnable(this, result));
		} else {
		    PersonDetailPageView.requestRefresh(this.view,
			    PersonDetailPageView.getActivity(this.view),
			    PersonDetailPageView.getPersonData(this.view));
		    PersonDetailPageView.setLoading(this.view, false);
		    PersonDetailPageView.getProgressDialog(this.view).dismiss();
		}
	    } catch (Exception e) {
		e.printStackTrace();
		// Cleared before the dialog is posted, so a later load is not skipped.
		PersonDetailPageView.setLoading(this.view, false);
		PersonDetailPageView.getProgressDialog(this.view).dismiss();
		PersonDetailPageView.getPostHandler(this.view).post(
			new PersonErrorDialogRunnable(this, e));
	    }
	}
    }
}
