package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2177676.BaseActivity;
import cn.ralrotra.client2177676.component.LayoutRelative;
import cn.ralrotra.client2177676.view.InnerWebView;

/**
 * A web action (type 1): builds the page's address (the item's url with its parameters; a page of
 * the app's own server also gets the user's parameters) and opens it in BaseActivity, whose
 * InnerWebView shows it. Mode 0 starts the screen, 1 starts it for result 60234; a negative mode
 * adds the page to the given layout.
 */
public final class WebActionTask extends AsyncTask<Object, Object, String> {
    private Context context;
    private ActionItem item;
    private String param;
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative layout;
    private RelativeLayout.LayoutParams params;

    /**
     * The intent argument is not kept.
     */
    public WebActionTask(Context context, ActionItem item, Intent intent, String param, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams params) {
        this.context = context;
        this.item = item;
        this.param = param;
        this.mode = mode;
        this.innerItem = innerItem;
        this.layout = layout;
        this.params = params;
    }

    @Override
    protected final String doInBackground(Object... args) {
        // The three parts are joined as-is, so each part after the url must bring its own
        // separator.
        String url = item.url + item.params + param;
        // Only addresses on this item's host of the app's own server get the user's parameters.
        if (url.startsWith(LoginSession.getBaseUrl(context, item.hostId))) {
            String common = LoginSession.getCommonParams(context);
            // With no '?' yet, the first character of common becomes '?': .../web/Index.html plus
            // "&SoftID=…" gives .../web/Index.html?SoftID=…. Otherwise common is appended whole.
            url = url + (url.indexOf('?') < 0 ? "?" + common.substring(1) : common);
        }
        return url;
    }

    @Override
    protected final void onPostExecute(String url) {
        // The built address goes on item.copy(); the other extras are read from item itself.
        ActionItem page = item.copy();
        page.url = url;
        if (mode >= 0) {
            Intent intent = new Intent(context, BaseActivity.class);
            intent.putExtra("ActionItem", page);
            intent.putExtra("ZID", item.zid);
            intent.putExtra("ActionID", item.actionId);
            intent.putExtra("SourceID", item.sourceId);
            intent.putExtra("ActionParam", item.params);
            intent.putExtra("InnerItem", innerItem);
            // Without keepHistory the screen leaves no history entry once the user moves on.
            if (!item.keepHistory) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            }
            // Mode 0 needs only a Context, but mode 1 needs an Activity. Any mode above 1 builds
            // the intent and starts nothing.
            if (mode == 0) {
                context.startActivity(intent);
            } else if (mode == 1) {
                ((Activity) context).startActivityForResult(intent, 60234);
            }
        } else {
            // inline: the page in the given layout
            InnerWebView view = new InnerWebView(context);
            // The inline path needs a BaseActivity context and non-null layout and params.
            view.setLayoutParams(params);
            view.bind((BaseActivity) context, page);
            layout.addView(view);
        }
    }
}
