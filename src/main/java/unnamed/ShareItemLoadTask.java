package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * Loads an action by its ID (ActionLauncher.loadItem) from the server's /action/Result and runs
 * what it answers: several items in the chooser, one at once, none as the result's message.
 */
public final class ShareItemLoadTask extends AsyncTask<Long, Object, ActionResult> {
    private Activity activity;
    private String error;

    public ShareItemLoadTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only ids[0] is read; any further ids are ignored.
     */
    @Override
    protected final ActionResult doInBackground(Long... ids) {
        try {
            return new ActionResult(HttpClient.get(activity, LoginSession.getBaseUrl(activity, "") + "/action/Result."
                    + LoginSession.pageExtension + "?ActionID=" + ids[0] + LoginSession.getCommonParams(activity), 0, false, false));
        } catch (Exception e) {
            // Any failure ends in null with its message kept for onPostExecute, which toasts it on
            // the UI thread; a message-less exception toasts null.
            error = e.getMessage();
            return null;
        }
    }

    @Override
    protected final void onPostExecute(ActionResult result) {
        if (result == null) {
            ActionLauncher.postToast(activity, error, null);
        } else if (result.items.size() > 1) {
            ActionLauncher.showActionChooser(activity, result.items, null);
        } else if (result.items.size() == 1) {
            ActionLauncher.launchAction(activity, result.items.get(0), null);
        } else {
            ActionLauncher.postToast(activity, result.status.message, result.status);
        }
    }
}
