package unnamed;

import cn.ralrotra.client2177676.view.ActionView;

/**
 * The send of an ActionView's form (ActionView.getLoadRunnable), run on a thread: it posts the
 * fields the view gathered to /action/Result with the send action's ids, then hands the answer's
 * status to the view (ActionUpdateRunnable) or the error to the Retry/Close dialog
 * (ErrorDialogRunnable2).
 */
public final class ActionHolder implements Runnable {
	final ActionView view;

	public ActionHolder(ActionView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		ActionItem request = ActionView.getSendItem(view);
		try {
			// Only the answer's status is kept. The ids and common parameters go in the address,
			// and the gathered fields go as the body.
			ApiResult result = new ApiResult(HttpClient.post(ActionView.getActivity(view), LoginSession.getBaseUrl(ActionView.getActivity(view), request.hostId) + "/action/Result." + LoginSession.pageExtension,
					"ActionID=" + request.actionId + "&ZID=" + request.zid + LoginSession.getCommonParams(ActionView.getActivity(view))
							+ (request.sourceId != null ? "&SourceID=" + request.sourceId : "") + request.params, ActionView.collectFields(view))).status;
			// Dismissed on both paths before posting, so the dialog never outlives the send.
			ActionView.getProgressDialog(view).dismiss();
			ActionView.getHandler(view).post(new ActionUpdateRunnable(this, result));
		} catch (Exception e) {
			ActionView.getProgressDialog(view).dismiss();
			ActionView.getHandler(view).post(new ErrorDialogRunnable2(this, e));
		}
	}
}
