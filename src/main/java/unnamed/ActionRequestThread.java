/*
 * Runs one action request off the UI thread and hands the parsed result back to the main thread.
 * The run method builds the Result URL from the action item's host, ids and params, then adds the
 * extra sourceId suffix. It POSTs when request parameters were given and GETs with the item's
 * cacheTime otherwise. It then posts one of three runnables to ActionLauncher.mainHandler, chosen
 * by whether the result holds several items, one item or none. A failure dismisses the progress
 * dialog and posts a toast with the exception message.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

final class ActionRequestThread extends Thread {
    /**
     * Appended as-is after request.params, with no separator added by this class.
     */
    private String sourceId;
    private ActionParam[] requests;
    final Activity activity;
    final ActionItem request;
    final InnerItem callback;
    private ProgressDialog progressDialog;
  
    ActionRequestThread(ActionParam[] actionparams, Activity activity, ActionItem actionitem,
                                String sourceId, InnerItem dialogparams, ProgressDialog progressdialog) {
        requests = actionparams;
        this.activity = activity;
        request = actionitem;
        this.sourceId = sourceId;
        callback = dialogparams;
        progressDialog = progressdialog;
    }

    public final void run() {
        try {
            ActionResult result;
            // A non-null parameter array switches to HttpClient.post; otherwise the same query
            // string is sent by GET using the item's cacheTime.
            if (requests != null) {
                result = new ActionResult(HttpClient.post(activity, LoginSession.getBaseUrl(activity, request.hostId) + "/action/Result." + LoginSession.pageExtension, "ActionID=" + request.actionId + "&ZID=" + request.zid + LoginSession.getCommonParams(activity) + (request.sourceId != null ? "&SourceID=" + request.sourceId : "") + request.params + sourceId, requests));
            } else {
                result = new ActionResult(HttpClient.get(activity, LoginSession.getBaseUrl(activity, request.hostId) + "/action/Result." + LoginSession.pageExtension + "?ActionID=" + request.actionId + "&ZID=" + request.zid + LoginSession.getCommonParams(activity) + (request.sourceId != null ? "&SourceID=" + request.sourceId : "") + request.params + sourceId, request.cacheTime, false, true));
            }
            // More than one item goes to the list runnable, exactly one is unwrapped as an
            // ActionItem, and zero goes to the empty-result runnable; each runs on the main
            // handler's thread.
            if (result.items.size() > 1) {
                ActionLauncher.mainHandler.post(new ResultListRunnable(this, result));
            } else if (result.items.size() == 1) {
                ActionItem actionItem = (ActionItem)result.items.get(0);
                ActionLauncher.mainHandler.post(new SingleResultRunnable(this, actionItem));
            } else {
                ActionLauncher.mainHandler.post(new EmptyResultRunnable(this, result));
            }
        } catch (Exception exception) {
            progressDialog.dismiss();
            ActionLauncher.postToast(activity, exception.getMessage(), null);
        }
        // Reached after either the success or the failure path, once the handler post is queued.
        progressDialog.dismiss();
    }

}
