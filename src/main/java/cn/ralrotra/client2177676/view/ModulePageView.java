/*
 * Shows a module page made of a native ModulePageLayout inside a ScrollView, plus a WebView, and
 * loads its data on a background thread. bind wires up the views, configures the WebView, builds a
 * spinner dialog, posts a ModulePageUpdater to the handler, and registers refresh, reload and
 * retry listeners with the activity. While the loading flag is false, startLoading shows the
 * dialog, empties the layout and runs the ModulePageLoader on a new thread. Listener classes reach
 * the fields through the static accessors, and showChoiceDialog turns an ApiResult's actions into
 * a list dialog.
 */
package cn.ralrotra.client2177676.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.ralrotra.client2177676.BaseActivity;
import cn.ralrotra.client2177676.R;
import cn.ralrotra.client2177676.component.ModulePageLayout;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ApiResult;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageItemClickListener;
import unnamed.ModulePageLoader;
import unnamed.ModulePageRefresher;
import unnamed.ModulePageReloader;
import unnamed.ModulePageRetryTask;
import unnamed.ModulePageUpdater;
import unnamed.ModulePageWebViewClient;
import unnamed.PageListener;

public class ModulePageView extends LinearLayout {
	private PageListener pageListener;
	/**
	 * Both Handlers bind to the looper of the thread that constructs the view. postUpdate uses
	 * handler, while mainHandler is only handed out through getMainHandler.
	 */
	private Handler mainHandler = new Handler();
	private BaseActivity activity;
	private ScrollView scrollView;
	private WebView webView;
	private ModulePageLayout pageLayout;
	private boolean loading = false;
	private int pageId;
	private String pageUrl;
	private Handler handler = new Handler();
	/**
	 * Holds ActionItem objects; submitItems sends this same list to the activity.
	 */
	private ArrayList items = new ArrayList();
	private ProgressDialog progressDialog;
	/**
	 * Created during field initialisation with this view, so every startLoading call reuses the
	 * same Runnable instance.
	 */
	private Runnable loadTask = new ModulePageLoader(this);

	// Accessors used by the listener classes in the unnamed package.
	public static PageListener setPageListener(ModulePageView v, PageListener pageListener) {
		v.pageListener = pageListener;
		return pageListener;
	}

	public static void submitItems(ModulePageView v) {
		// Counts the type-102 items so that at least one is present before submitting. Example:
		// items of types 5 and 7 give n = 0, so a type-102 item is appended and three items are
		// submitted. A list that already holds one is sent unchanged.
		int n = 0;
		for (int i = 0; i < v.items.size(); i++) {
			ActionItem item = (ActionItem) v.items.get(i);
			if (item.type == 102)
				n++;
		}
		// Append an item of type 102 when none is present
		if (n == 0) {
			// The append changes the stored list, so later calls find this item and add no other.
			ActionItem item = new ActionItem();
			item.type = 102;
			v.items.add(item);
		}
		v.activity.submit(null, v.items);
	}

	public static boolean setLoading(ModulePageView v, boolean loading) {
		v.loading = loading;
		return loading;
	}

	public static void startLoading(ModulePageView v) {
		// The flag is only read here; it changes only through setLoading, never in this method.
		if (!v.loading) {
			v.progressDialog.show();
			// Old page content is removed before the background load starts.
			v.pageLayout.removeAllViews();
			new Thread(v.loadTask).start();
		}
	}

	public static BaseActivity getActivity(ModulePageView v) {
		return v.activity;
	}

	public static PageListener getPageListener(ModulePageView v) {
		return v.pageListener;
	}

	public static ScrollView getScrollView(ModulePageView v) {
		return v.scrollView;
	}

	public static WebView getWebView(ModulePageView v) {
		return v.webView;
	}

	public static ModulePageLayout getPageLayout(ModulePageView v) {
		return v.pageLayout;
	}

	public static boolean isLoading(ModulePageView v) {
		return v.loading;
	}

	public static int getPageId(ModulePageView v) {
		return v.pageId;
	}

	public static String getPageUrl(ModulePageView v) {
		return v.pageUrl;
	}

	public static Handler getPostHandler(ModulePageView v) {
		return v.handler;
	}

	public static void requestUpdate(ModulePageView v) {
		v.postUpdate();
	}

	public static ProgressDialog getProgressDialog(ModulePageView v) {
		return v.progressDialog;
	}

	public static Runnable getLoadTask(ModulePageView v) {
		return v.loadTask;
	}

	public static Handler getMainHandler(ModulePageView v) {
		return v.mainHandler;
	}

	public ModulePageView(Context context) {
		super(context);
		// Only inflates R.layout.modulepage; every child field stays null until bind.
		inflate(context, R.layout.modulepage, this);
	}

	/**
	 * Precondition: the activity's topBar must be non-null, since bind calls setOnReload on it.
	 */
	public final void bind(BaseActivity baseActivity, ActionItem info,
			PageListener listener) {
		this.activity = baseActivity;
		this.pageId = info.pageId;
		this.pageUrl = info.pageUrl;
		this.pageListener = listener;
		scrollView = (ScrollView) findViewById(R.id.pagescroll);
		pageLayout = (ModulePageLayout) findViewById(R.id.modulepage);
		webView = (WebView) findViewById(R.id.web);
		
		webView.setBackgroundColor(getResources().getColor(R.color.black));
		webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSaveFormData(false);
		webView.getSettings().setSavePassword(false);

		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

		// An initial scale of 100 percent, used together with the wide viewport turned off below.
		webView.setInitialScale(100);
		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);

		webView.getSettings().setSupportMultipleWindows(false);
		webView.getSettings().setUseWideViewPort(false);
		webView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.NORMAL);

		webView.getSettings().setBlockNetworkImage(true);
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webView.requestFocusFromTouch();
		webView.requestFocus(View.FOCUS_DOWN);
		
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);

		webView.setDownloadListener(new ModulePageDownloadListener(this));
		webView.setWebViewClient(new ModulePageWebViewClient(this));

		// The dialog is built here, so startLoading, which shows it, must not run before bind.
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.ongoing));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);

		// Posted rather than run directly: when bind runs on the handler's thread, the updater
		// runs only after bind returns.
		postUpdate();
		baseActivity.addListener(new ModulePageRefresher(this));
		// Reloads requested from the activity's top bar are routed to this page.
		baseActivity.topBar.setOnReload(new ModulePageReloader(this));
		baseActivity.addListener(new ModulePageRetryTask(this));
	}

	private void postUpdate() {
		handler.post(new ModulePageUpdater(this));
	}

	public final void showChoiceDialog(final Context context, final ApiResult r) {
		// The array holds every action title plus 1 for the more entry, plus 1 more for cancel
		// when showBack is false. Example: 3 actions with showBack false give 5 entries: titles at
		// 0 to 2, cancel at 3 and more at 4. With showBack true there are 4 entries, and more sits
		// at 3.
		int l = r.actions.size() + 1;
		if (r.showBack == false)
			l++;
		CharSequence[] choices = new CharSequence[l];
		for (int i = 0; i < r.actions.size(); i++)
			choices[i] = ((ActionItem) r.actions.get(i)).title;
		if (r.showBack == false)
			choices[choices.length - 2] = context.getString(R.string.cancel);
		choices[choices.length - 1] = context.getString(R.string.more);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// The title joins the posttime string, a colon and r.title.
		builder.setTitle(context.getString(R.string.posttime) + ":" + r.title);
		builder.setIcon(R.drawable.message);
		// The click listener receives the ApiResult and the same choices array that the dialog
		// shows.
		builder.setItems(choices, new ModulePageItemClickListener(this, r, context,
				choices));

		// Any exception from creating or showing the dialog is caught and dropped, so the call
		// returns with no dialog shown.
		try {
			builder.create().show();
		} catch (Exception e) {
		}
	}
}
