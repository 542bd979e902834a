package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * Fetches an action result at a URL off the UI thread (ActionLauncher.fetchContent, arguments
 * mode and url) and runs what it answers: several items in the chooser, one at once (mode "1":
 * for a result, else a plain start), none as the result's message.
 */
public final class ContentFetchTask extends AsyncTask<String, Object, ActionResult> {
    private Activity activity;
    private String mode;
    private String error;

    public ContentFetchTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected final ActionResult doInBackground(String... args) {
        // args[0] is the mode and args[1] the URL; both are required.
        mode = args[0];
        try {
            return new ActionResult(HttpClient.get(activity, args[1], 0, false, false));
        } catch (Exception e) {
            // getMessage can be null, and it is passed on to postToast as it is.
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
            // Only mode "1" starts the action for a result. Anything else, including null, does a
            // plain start.
            if ("1".equals(mode)) {
                ActionLauncher.launchAction(activity, result.items.get(0), null);
            } else {
                ActionLauncher.launchActionFromContext(activity, result.items.get(0), null);
            }
        } else {
            // The ActionResult constructor guarantees a non-null status here.
            ActionLauncher.postToast(activity, result.status.message, result.status);
        }
    }
}
