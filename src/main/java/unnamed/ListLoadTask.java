/*
 * Loads a list for an action item off the main thread, then either opens it on a new BaseActivity
 * screen or builds a view for it inside a given layout. The constructor shows a cancelable spinner
 * at once; loadList fills the listInfo field, and onPostExecute reads that field rather than its
 * argument. A server-side failure or an empty result posts the result's message as a toast, and
 * the spinner is dismissed at the end.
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
import cn.ralrotra.client2177676.view.CListFullView;
import cn.ralrotra.client2177676.view.CListGalleryView;
import cn.ralrotra.client2177676.view.CListGridImgTxtView;
import cn.ralrotra.client2177676.view.CListGridView;
import cn.ralrotra.client2177676.view.CListMapView;
import cn.ralrotra.client2177676.view.CListView;
import cn.ralrotra.client2177676.view.CShakeView;
import cn.ralrotra.client2177676.R;

public final class ListLoadTask extends AsyncTask<Object, Object, Object> {

    private GalleryData listInfo;
    /**
     * 0 starts the screen, 1 starts it for a result with code 60234, a negative value builds a
     * view into layout; other positive values build the intent and start nothing.
     */
    private int mode;
    private Context context;
    private ActionItem item;
    private Intent intent;
    private String url;
    private InnerItem innerItem;
    private ProgressDialog progressDialog;
    private LayoutRelative layout;
    private RelativeLayout.LayoutParams params;

    public ListLoadTask(Context context, ActionItem item,
	    Intent intent, String url, int mode,
	    InnerItem innerItem, LayoutRelative layout,
	    RelativeLayout.LayoutParams params) {
	this.context = context;
	this.item = item;
	// The intent argument is dropped; the field is set only in onPostExecute.
	this.intent = null;
	this.mode = mode;
	this.innerItem = innerItem;
	this.layout = layout;
	this.params = params;
	this.url = url;
	// Shown in the constructor, so the task must be created on a thread that can show UI, normally
	// the main thread.
	this.progressDialog = new ProgressDialog(context);
	this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	this.progressDialog.setMessage(context.getString(R.string.loading_message));
	this.progressDialog.setCancelable(true);
	this.progressDialog.setCanceledOnTouchOutside(true);
	this.progressDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] params) {
	return loadList();
    }

    @Override
    protected final void onPostExecute(Object result) {
	GalleryData data = (GalleryData) result;
	// Proceeds only when a result exists, the server reported success and at least one page or
	// item came back; e.g. success with 0 pages and 0 items goes to the toast branch.
	if ((listInfo != null) && (listInfo.result.success)
		&& ((listInfo.pages.size() > 0) || (listInfo.items.size() > 0)))
	    // A non-negative mode opens a new screen, otherwise the list is added to the layout
	    if (this.mode >= 0) {
		this.intent = new Intent(this.context, BaseActivity.class);
                intent.putExtra("ListInfo", listInfo);
                intent.putExtra("ActionItem", item);
                intent.putExtra("ZID", item.zid);
                intent.putExtra("ActionID", item.actionId);
                intent.putExtra("SourceID", item.sourceId);
                intent.putExtra("ActionParam", item.params);
                intent.putExtra("InnerItem", innerItem);
                // Without keepHistory the new screen is not kept in the back stack once the user
                // leaves it.
                if (!item.keepHistory) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                }
		if (this.mode == 0)
		    this.context.startActivity(this.intent);
		else if (this.mode == 1)
		    ((Activity) this.context).startActivityForResult(
			    this.intent, 60234);
	    } else {
		// displayType picks the view class; each branch sizes it with params and appends it to
		// layout, and binding casts the context to BaseActivity. Types 5, 6 and unlisted values
		// all get a plain CListView.
		switch (this.item.displayType) {
		case 1:
		    CListGridView gridView = new CListGridView(this.context);
		    gridView.setLayoutParams(this.params);
		    gridView.bind((BaseActivity)this.context, this.item, this.listInfo);
		    this.layout.addView(gridView);
		    break;
		case 2:
		    CListGalleryView galleryView = new CListGalleryView(this.context);
		    galleryView.setLayoutParams(this.params);
		    galleryView.bind((BaseActivity)this.context, this.item, this.listInfo);
		    this.layout.addView(galleryView);
		    break;
		case 3:
		    CListGridImgTxtView gridImgTxtView = new CListGridImgTxtView(
			    this.context);
		    gridImgTxtView.setLayoutParams(this.params);
		    gridImgTxtView.bind((BaseActivity)this.context,
			    this.item, this.listInfo);
		    this.layout.addView(gridImgTxtView);
		    break;
		case 4:
		    CListFullView fullView = new CListFullView(this.context);
		    fullView.setLayoutParams(this.params);
		    fullView.bind((BaseActivity)this.context, this.item, this.listInfo);
		    this.layout.addView(fullView);
		    break;
		case 5:
		    CListView type5ListView = new CListView(this.context);
		    type5ListView.setLayoutParams(this.params);
		    type5ListView.bind((BaseActivity)this.context, this.item, this.listInfo);
		    this.layout.addView(type5ListView);
		    break;
		case 6:
		    CListView type6ListView = new CListView(this.context);
		    type6ListView.setLayoutParams(this.params);
		    type6ListView.bind((BaseActivity)this.context, this.item, this.listInfo);
		    this.layout.addView(type6ListView);
		    break;
		case 10:
		    // Map lists need this config string to equal "1"; otherwise type 10 falls back to a
		    // plain CListView.
		    String mapSupport = this.context.getString(R.string.config_map_list);
		    if (mapSupport.equals("1")) {
			CListMapView mapView = new CListMapView(this.context);
			mapView.setLayoutParams(this.params);
			mapView.bind((BaseActivity)this.context, this.listInfo);
			this.layout.addView(mapView);
			break;
		    }
		    CListView fallbackListView = new CListView(this.context);
		    fallbackListView.setLayoutParams(this.params);
		    fallbackListView.bind((BaseActivity)this.context, this.item, this.listInfo);
		    this.layout.addView(fallbackListView);
		    break;
		case 11:
		case 12:
		case 18:
		case 19:
		    // These four types get a shake view bound only to the item, not to the loaded list.
		    CShakeView shakeView = new CShakeView(this.context);
		    shakeView.setLayoutParams(this.params);
		    shakeView.bind((BaseActivity)this.context, this.item);
		    this.layout.addView(shakeView);
		    break;
		default:
		    CListView defaultListView = new CListView(this.context);
		    defaultListView.setLayoutParams(this.params);
		    defaultListView.bind((BaseActivity)this.context, this.item, this.listInfo);
		    this.layout.addView(defaultListView);
		}
	    }
	else if (this.listInfo != null)
	    ActionLauncher.postToast((Activity)this.context,
		    this.listInfo.result.message, this.listInfo.result);
	this.progressDialog.dismiss();
	super.onPostExecute(data);
    }

    /**
     * Runs on the background thread with fixed arguments 1, 0 and false. On any exception it logs,
     * dismisses the spinner and posts the message as a toast, leaving listInfo unchanged, which is
     * null on the task's only run.
     */
    private GalleryData loadList() {
	try {
	    this.listInfo = LogUtil.loadList(
		    this.context, this.item, this.url, 1, 0, false);
	} catch (Exception e) {
	    e.printStackTrace();
	    this.progressDialog.dismiss();
	    ActionLauncher.postToast((Activity)this.context,
		    e.getMessage(), null);
	}
	return this.listInfo;
    }
}
