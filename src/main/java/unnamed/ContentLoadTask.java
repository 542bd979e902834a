/*
 * An AsyncTask that shows the activity's progress indicator first, then loads page 1 of the item's
 * content in the background. When done, it hides the indicator and either shows the error or the
 * server's refusal through postToast, or adds a full-size ContentShowView to the activity's
 * content layout and binds it to the item and page.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.ralrotra.client2177676.BaseActivity;
import cn.ralrotra.client2177676.view.ContentShowView;

/**
 * Opens a content in BaseActivity: loads its first page (LogUtil.loadContent, as
 * HtmlLoadRunnable loads the next ones) and binds ContentShowView with it. A refusal or an error
 * is shown as the result of an action is.
 */
public final class ContentLoadTask extends AsyncTask<Object, Object, ContentInfo> {
    private BaseActivity activity;
    private ActionItem item;
    private String error;

    public ContentLoadTask(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    protected final void onPreExecute() {
        BaseActivity.setProgressShown(activity, true);
    }

    @Override
    protected final ContentInfo doInBackground(Object... params) {
        try {
            // The stored "NoOptimize" setting from the "htmlshow" preferences, or 0 if it was
            // never saved.
            int mode = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("NoOptimize", 0);
            // Pictures get the screen width less 40 pixels, e.g. 720 gives 680.
            int imageWidth = activity.screenWidth - 40;
            return LogUtil.loadContent(activity, item.zid, item.actionId, item.title, item.params, 1, mode, "", "", imageWidth == 0 ? 280 : imageWidth,
                    item, false);
        } catch (Exception e) {
            // The message is kept for onPostExecute, and a null return tells it the load failed.
            error = e.getMessage();
            return null;
        }
    }

    @Override
    protected final void onPostExecute(ContentInfo info) {
        BaseActivity.setProgressShown(activity, false);
        if (info == null) {
            ActionLauncher.postToast(activity, error, null);
        } else if (!info.result.success) {
            // A refused load passes its status along, so the message is shown with the status's
            // follow-up actions.
            ActionLauncher.postToast(activity, info.result.message, info.result);
        } else {
            ContentShowView view = new ContentShowView(activity);
            // The view is added before bind, and fills the content layout in both directions.
            activity.contentLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.bind(activity, item, info);
        }
    }
}
