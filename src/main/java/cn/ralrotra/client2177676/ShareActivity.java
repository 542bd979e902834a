/*
 * Reads the item to share and its texts from the intent, then lists three numbered share channels
 * whose taps go to ShareItemClickListener. The rest of the sharing state lives in private fields
 * that outside code reads and writes through static accessors: the progress dialog, the sharing
 * flag, the server's ApiFormList result and the main-thread handler. Analytics sessions follow the
 * statistical_source string in onCreate, onResume and onPause.
 */
package cn.ralrotra.client2177676;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.ApiFormList;
import unnamed.EmptyDialogListener;
import unnamed.LogUtil;
import unnamed.ShareAdapter;
import unnamed.ShareItem;
import unnamed.ShareItemClickListener;

/**
 * Shares an item (extras "ActionItem", "Title", and for a product "ImageURL") to a channel: the
 * list of channels; a pick asks the server for the share form of that channel (ShareTask), which
 * opens in BaseActivity. The WeChat channels (1, 2) need WeChat installed.
 */
public class ShareActivity extends Activity {
	private ActionItem actionItem;
	private String shareTitle;
	private String imageUrl;
	private String description;
	private List<ShareItem> shareItems = new ArrayList<ShareItem>();
	private ProgressDialog progressDialog;
	/**
	 * False until setSharing changes it; isSharing only reads it.
	 */
	private boolean sharing = false;
	private ApiFormList shareResult;
	/**
	 * Created during construction on the main thread, so work posted to it runs on the UI thread.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getString(R.string.statistical_source).equals("2")) {
			LogUtil.startSession(this);
		}
		Intent intent = getIntent();
		actionItem = (ActionItem) intent.getSerializableExtra("ActionItem");
		shareTitle = intent.getStringExtra("Title");
		imageUrl = intent.getStringExtra("ImageURL");
		// Optional, like the two extras before it.
		description = intent.getStringExtra("Description");
		// Missing strings become "", so getShareTitle, getImageUrl and getDescription never return
		// null. actionItem gets no such default and may be null.
		if (shareTitle == null) {
			shareTitle = "";
		}
		if (imageUrl == null) {
			imageUrl = "";
		}
		if (description == null) {
			description = "";
		}
		setTitle(R.string.menu_share);

		// Channel numbers 1 and 2 are the WeChat ones and 3 the Weibo one; all three use the same
		// icon.
		shareItems.add(new ShareItem(this, R.drawable.menu_icon_share, getString(R.string.share_weixin), 1));
		shareItems.add(new ShareItem(this, R.drawable.menu_icon_share, getString(R.string.share_weixin_timeline), 2));
		shareItems.add(new ShareItem(this, R.drawable.menu_icon_share, getString(R.string.share_weibo), 3));

		ListView list = new ListView(this);
		list.setAdapter(new ShareAdapter(this, this, shareItems));
		list.setOnItemClickListener(new ShareItemClickListener(this));
		setContentView(list);
	}

	public static ActionItem getActionItem(ShareActivity activity) {
		return activity.actionItem;
	}

	public static String getShareTitle(ShareActivity activity) {
		return activity.shareTitle;
	}

	public static String getImageUrl(ShareActivity activity) {
		return activity.imageUrl;
	}

	public static String getDescription(ShareActivity activity) {
		return activity.description;
	}

	public static List<ShareItem> getShareItems(ShareActivity activity) {
		return activity.shareItems;
	}

	public static ProgressDialog getProgressDialog(ShareActivity activity) {
		return activity.progressDialog;
	}

	public static void setProgressDialog(ShareActivity activity, ProgressDialog dialog) {
		activity.progressDialog = dialog;
	}

	public static boolean isSharing(ShareActivity activity) {
		return activity.sharing;
	}

	public static void setSharing(ShareActivity activity, boolean sharing) {
		activity.sharing = sharing;
	}

	public static ApiFormList getShareResult(ShareActivity activity) {
		return activity.shareResult;
	}

	public static void setShareResult(ShareActivity activity, ApiFormList result) {
		activity.shareResult = result;
	}

	public static Handler getHandler(ShareActivity activity) {
		return activity.handler;
	}

	/** A message in a dialog with one button. */
	public static void showMessage(ShareActivity activity, Context context, String message) {
		// The builder uses the given context, which may differ from the activity, while the OK
		// button's listener is built with the activity itself.
		new AlertDialog.Builder(context).setTitle(R.string.menu_share).setMessage(message)
				.setPositiveButton(R.string.ok, new EmptyDialogListener(activity)).show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Source "1" sessions are opened and closed only in these hooks. Source "2" was started in
		// onCreate and is just resumed and paused here.
		if (getString(R.string.statistical_source).equals("1")) {
			NdAnalytics.onStartSession(this);
		} else if (getString(R.string.statistical_source).equals("2")) {
			LogUtil.resumeSession(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (getString(R.string.statistical_source).equals("1")) {
			NdAnalytics.onStopSession(this);
		} else if (getString(R.string.statistical_source).equals("2")) {
			LogUtil.pauseSession(this);
		}
	}
}
