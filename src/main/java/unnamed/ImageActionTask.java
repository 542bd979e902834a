/*
 * Runs one image action. doInBackground builds the picture URL from the item and downloads it off
 * the main thread, keeping the error message if it fails. onPostExecute then, on the main thread,
 * does one of three things: reports the failure, opens ImageViewerActivity, or adds an ImageView
 * to the layout. The URL found in the background is passed on as the viewer's SourceID. context
 * must be an Activity for the failure message and for mode 1.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2177676.ImageViewerActivity;
import cn.ralrotra.client2177676.component.LayoutRelative;

/**
 * An image action (type 2): loads the item's picture (its target, else its url), then shows it in
 * the image viewer (mode 0 starts it, 1 starts it for result 60234) or, with a negative mode, adds
 * it to the given layout. A picture that can't be had is reported in the message dialog.
 */
public final class ImageActionTask extends AsyncTask<Object, Object, Bitmap> {
    private Context context;
    private ActionItem item;
    private String param;
    private int mode;
    private InnerItem innerItem;
    private LayoutRelative layout;
    private RelativeLayout.LayoutParams params;
    /**
     * Written in doInBackground and read in onPostExecute; AsyncTask runs the two in that order.
     */
    private String url;
    private String error;

    public ImageActionTask(Context context, ActionItem item, Intent intent, String param, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams params) {
        this.context = context;
        this.item = item;
        this.param = param;
        this.mode = mode;
        this.innerItem = innerItem;
        this.layout = layout;
        this.params = params;
    }

    @Override
    protected final Bitmap doInBackground(Object... args) {
        // A non-empty target takes precedence over url; width and height 0 fetch the picture
        // unscaled.
        url = LogUtil.buildImageUrl(context, item.target.equals("") ? item.url : item.target, 0, 0);
        try {
            return NetworkUtil.downloadBitmap(context, url);
        } catch (Exception e) {
            // Only the message is kept; onPostExecute shows it when the bitmap is null.
            error = e.getMessage();
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Bitmap bitmap) {
        if (bitmap == null) {
            ActionLauncher.postToast((Activity) context, error, null);
        } else if (mode >= 0) {
            // The viewer does not get the bitmap itself. It gets the URL as SourceID and a copy of
            // the item with param appended to its params, while ActionParam carries the original
            // item's params.
            ActionItem image = item.copy();
            image.params = item.params + param;
            Intent intent = new Intent(context, ImageViewerActivity.class);
            intent.putExtra("InnerItem", innerItem);
            intent.putExtra("ActionItem", image);
            intent.putExtra("ZID", item.zid);
            intent.putExtra("ActionID", item.actionId);
            intent.putExtra("SourceID", url);
            intent.putExtra("ActionParam", item.params);
            // Without keepHistory, the viewer does not stay on the back stack once the user leaves
            // it.
            if (!item.keepHistory) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            }
            if (mode == 0) {
                context.startActivity(intent);
            } else if (mode == 1) {
                ((Activity) context).startActivityForResult(intent, 60234);
            }
        } else {
            // A negative mode adds the picture to the layout, sized by the given params;
            // adjustViewBounds keeps its aspect ratio.
            ImageView view = new ImageView(context);
            view.setLayoutParams(params);
            view.setAdjustViewBounds(true);
            view.setImageBitmap(bitmap);
            layout.addView(view);
        }
    }
}
