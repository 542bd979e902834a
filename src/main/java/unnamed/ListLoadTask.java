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

/**
 * Fetches a list off the UI thread. It then either opens the list in a new BaseActivity or adds a
 * matching view to the given layout. The progress dialog appears as soon as the task is
 * constructed.
 */
public final class ListLoadTask extends AsyncTask<Object, Object, Object> {

    private GalleryData listInfo;
    private int mode;
    private Context context;
    private ActionItem item;
    private Intent intent;
    private String url;
    private InnerItem innerItem;
    private ProgressDialog progressDialog;
    private LayoutRelative layout;
    private RelativeLayout.LayoutParams params;

    public ListLoadTask(Context context, ActionItem paramActionItem,
	    Intent paramIntent, String url, int paramInt1,
	    InnerItem paramInnerItem, LayoutRelative paramLayoutRelative,
	    RelativeLayout.LayoutParams paramLayoutParams) {
	this.context = context;
	this.item = paramActionItem;
	// The Intent argument is not kept. The intent is built in onPostExecute.
	this.intent = null;
	this.mode = paramInt1;
	this.innerItem = paramInnerItem;
	this.layout = paramLayoutRelative;
	this.params = paramLayoutParams;
	this.url = url;
	this.progressDialog = new ProgressDialog(context);
	this.progressDialog.setProgressStyle(0);
	this.progressDialog.setMessage(context.getString(R.string.loading_message));
	// The user can dismiss the dialog, but the fetch keeps running and its result is still shown.
	this.progressDialog.setCancelable(true);
	this.progressDialog.setCanceledOnTouchOutside(true);
	this.progressDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] paramArrayOfObject) {
	return loadList();
    }

    @Override
    protected final void onPostExecute(Object paramObject) {
	// The result is read from the listInfo field, which loadList sets to the same object.
	GalleryData localGalleryData = (GalleryData) paramObject;
	// Only a successful result with at least one section or item is shown. Another non-null result
	// gets its message toasted, and a null result adds nothing here.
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
                if (!item.keepHistory) {
                    intent.setFlags(1073741824);
                }
		// Mode 0 starts the activity and mode 1 starts it for a result, which needs an Activity
		// context. Any other non-negative mode builds the intent but starts nothing.
		if (this.mode == 0)
		    this.context.startActivity(this.intent);
		else if (this.mode == 1)
		    ((Activity) this.context).startActivityForResult(
			    this.intent, 60234);
	    } else {
		// Every inline branch casts the context to BaseActivity, so a negative mode needs one.
		switch (this.item.displayType) {
		case 1:
		    CListGridView localCListGridView = new CListGridView(this.context);
		    localCListGridView.setLayoutParams(this.params);
		    localCListGridView.bind((BaseActivity)this.context, this.item, this.listInfo);
		    this.layout.addView(localCListGridView);
		    break;
		case 2:
		    CListGalleryView localCListGalleryView = new CListGalleryView(this.context);
		    localCListGalleryView.setLayoutParams(this.params);
		    localCListGalleryView.bind((BaseActivity)this.context, this.item, this.listInfo);
		    this.layout.addView(localCListGalleryView);
		    break;
		case 3:
		    CListGridImgTxtView localCListGridImgTxtView = new CListGridImgTxtView(
			    this.context);
		    localCListGridImgTxtView.setLayoutParams(this.params);
		    localCListGridImgTxtView.bind((BaseActivity)this.context,
			    this.item, this.listInfo);
		    this.layout.addView(localCListGridImgTxtView);
		    break;
		case 4:
		    CListFullView localCListFullView = new CListFullView(this.context);
		    localCListFullView.setLayoutParams(this.params);
		    localCListFullView.bind((BaseActivity)this.context, this.item, this.listInfo);
		    this.layout.addView(localCListFullView);
		    break;
		case 5:
		    CListView localCListView7 = new CListView(this.context);
		    localCListView7.setLayoutParams(this.params);
		    localCListView7.bind((BaseActivity)this.context, this.item, this.listInfo);
		    this.layout.addView(localCListView7);
		    break;
		case 6:
		    CListView localCListView6 = new CListView(this.context);
		    localCListView6.setLayoutParams(this.params);
		    localCListView6.bind((BaseActivity)this.context, this.item, this.listInfo);
		    this.layout.addView(localCListView6);
		    break;
		case 10:
		    // The map view is used only when this resource string is "1". Otherwise type 10 falls
		    // back to the plain list.
		    String mapSupport = this.context.getString(R.string.config_map_list);
		    if (mapSupport.equals("1")) {
			CListMapView localCListMapView = new CListMapView(this.context);
			localCListMapView.setLayoutParams(this.params);
			localCListMapView.bind((BaseActivity)this.context, this.listInfo);
			this.layout.addView(localCListMapView);
			break;
		    }
		    CListView localCListView9 = new CListView(this.context);
		    localCListView9.setLayoutParams(this.params);
		    localCListView9.bind((BaseActivity)this.context, this.item, this.listInfo);
		    this.layout.addView(localCListView9);
		    break;
		case 11:
		case 12:
		case 18:
		case 19:
		    // Shake display types are bound without the list data.
		    CShakeView localCShakeView3 = new CShakeView(this.context);
		    localCShakeView3.setLayoutParams(this.params);
		    localCShakeView3.bind((BaseActivity)this.context, this.item);
		    this.layout.addView(localCShakeView3);
		    break;
		default:
		    CListView localCListView8 = new CListView(this.context);
		    localCListView8.setLayoutParams(this.params);
		    localCListView8.bind((BaseActivity)this.context, this.item, this.listInfo);
		    this.layout.addView(localCListView8);
		}
	    }
	else if (this.listInfo != null)
	    ActionLauncher.postToast((Activity)this.context,
		    this.listInfo.result.message, this.listInfo.result);
	// Dismissed in every case, even when loadList already did so.
	this.progressDialog.dismiss();
	super.onPostExecute(localGalleryData);
    }

    private GalleryData loadList() {
	// Exceptions are caught here, so listInfo stays null and onPostExecute adds nothing to what is
	// reported below.
	try {
	    this.listInfo = LogUtil.loadList(
		    this.context, this.item, this.url, 1, 0, false);
	} catch (Exception localException) {
	    localException.printStackTrace();
	    this.progressDialog.dismiss();
	    ActionLauncher.postToast((Activity)this.context,
		    localException.getMessage(), null);
	}
	return this.listInfo;
    }
}
