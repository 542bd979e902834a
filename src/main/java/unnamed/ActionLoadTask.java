/*
 * Fetches an action's form list off the main thread, then either opens it in a new BaseActivity or
 * embeds it as an ActionView in a given layout. The constructor shows a cancelable spinner before
 * the task runs. doInBackground calls fetchResult, which stores the reply in the result field.
 * onPostExecute reads that field rather than its argument and dismisses the spinner at its end.
 * The open mode chooses where a successful result goes: 0 starts the activity, 1 starts it for a
 * result, and a negative value adds a subview to the layout.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2177676.BaseActivity;
import cn.ralrotra.client2177676.component.LayoutRelative;
import cn.ralrotra.client2177676.view.ActionView;
import cn.ralrotra.client2177676.R;

public final class ActionLoadTask extends AsyncTask {
    private Context context;
    private ActionItem item;
    private Intent intent;
    private ProgressDialog dialog;
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative layout;
    private RelativeLayout.LayoutParams params;
    private String key;
    private int shareType;
    private ApiFormList result;

    /**
     * The intent field starts as null and is built only in onPostExecute, when a successful result
     * opens an activity.
     */
    public ActionLoadTask(Context context1, ActionItem item1, Intent intent1, String param, int type, int open_mode, InnerItem sourceItem, LayoutRelative layoutRelative, RelativeLayout.LayoutParams layoutParams) {
        this.context = context1;
        this.item = item1;
        this.intent = null;
        this.mode = open_mode;
        this.innerItem = sourceItem;
        this.layout = layoutRelative;
        this.params = layoutParams;
        this.shareType = type;
        this.key = param;
        // The spinner is shown as soon as the task is constructed, so the task has to be created
        // on the UI thread. It is dismissed in onPostExecute or when the fetch throws.
        this.dialog = new ProgressDialog(context1);
        this.dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.dialog.setMessage(context1.getString(R.string.loading_message));
        this.dialog.setCancelable(true);
        this.dialog.setCanceledOnTouchOutside(true);
        this.dialog.show();
    }

    private ApiFormList fetchResult() {
        try {
            // The request parameters are the item's own params with the key appended as plain
            // text, e.g. "id=5&" followed by "page=2" gives "id=5&page=2".
            this.result = LogUtil.fetchApiForm(this.context, this.item.zid, this.item.actionId, this.item.sourceId, this.item.params + this.key, this.item, false);
        } catch (Exception e) {
            e.printStackTrace();
            this.dialog.dismiss();
            ActionLauncher.postToast((Activity) this.context, e.getMessage(), null);
        }
        return this.result;
    }

    protected final Object doInBackground(Object[] params) {
        return fetchResult();
    }

    protected final void onPostExecute(Object result) {
        ApiFormList apiResult = (ApiFormList) result;
        // A null result shows nothing more here; an unsuccessful result toasts its own message
        // together with its ApiResult.
        if (this.result == null || !this.result.apiResult.success) {
            if (this.result != null) {
                ActionLauncher.postToast((Activity) this.context, this.result.apiResult.message, this.result.apiResult);
            }
        } else if (this.mode >= 0) {
            this.intent = new Intent(this.context, BaseActivity.class);
            this.intent.putExtra("ApiFormShowList", this.result);
            this.intent.putExtra("ActionItem", this.item);
            this.intent.putExtra("ZID", this.item.zid);
            this.intent.putExtra("ActionID", this.item.actionId);
            this.intent.putExtra("SourceID", this.item.sourceId);
            this.intent.putExtra("ActionParam", this.item.params);
            this.intent.putExtra("InnerItem", this.innerItem);
            this.intent.putExtra("ShareType", this.shareType);
            // Without keepHistory the started activity is flagged so that it is not kept in the
            // back stack once the user leaves it.
            if (!this.item.keepHistory) {
                this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            }
            if (this.mode == 0) {
                this.context.startActivity(this.intent);
            } else if (this.mode == 1) {
                ((Activity) this.context).startActivityForResult(this.intent, 60234);
            }
        } else {
            // In the negative mode the context must be a BaseActivity; the subview takes the given
            // layout params and is appended to the layout.
            ActionView subview = new ActionView(this.context);
            subview.setLayoutParams(this.params);
            subview.bind((BaseActivity) this.context, this.item, this.result, 0);
            this.layout.addView(subview);
        }
        // Reached on every path through this method, so the spinner never outlives the task's
        // result.
        this.dialog.dismiss();
        super.onPostExecute(apiResult);
    }
}
