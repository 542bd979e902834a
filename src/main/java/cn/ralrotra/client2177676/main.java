/*
 * The activity binds its views and starts the analytics session chosen by the statistical_source
 * string in onCreate. It then runs the ModuleHost content loader on a new thread. The loader and
 * other helpers read and fill the activity's state through the static getters and setters that
 * take the activity as their argument. The HTML page reveals the content frame and the toolbar,
 * and hides the progress view, when it finishes loading. Back asks before ending the process.
 * Preference edits are committed on each pause. onRegistered starts the background service that
 * matches push_source.
 */
package cn.ralrotra.client2177676;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import unnamed.ActionItem;
import unnamed.CancelOnClickListener;
import unnamed.HomeData;
import unnamed.ImageLoader;
import unnamed.ItemList;
import unnamed.LogUtil;
import unnamed.LoginSession;
import unnamed.ModuleHost;
import cn.ralrotra.client2177676.component.ModulePageLayout;

/**
 * The home screen: loads the home data on a worker thread and shows it as a menu list, an HTML
 * page or a module page, with the bottom toolbar, the overlay banner and the start-up notice.
 */
public class main extends Activity {
	/**
	 * This is static, so every instance shares it. onCreate sets it to true whenever a login
	 * string is stored.
	 */
	public static boolean loggedIn;
	private static boolean contentReady;

	public ImageLoader imageLoader;
	private HomeData homeData = new HomeData();
	private boolean loading;
	/**
	 * The handler is bound to the main looper, so runnables posted through it from the loader
	 * thread run on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Runnable contentLoader;
	private ListView textListView;
	private ListView rowListView;
	private WebView webView;
	private View pageLayout;
	private ModulePageLayout pageBuilder;
	private GridView toolbarGrid;
	private View overlayView;
	/**
	 * This is a latch of count one, handed out by getLoadLatch. A single countDown releases every
	 * thread waiting on it.
	 */
	private final CountDownLatch loadLatch = new CountDownLatch(1);
	private boolean overlayImageLoaded;
	/**
	 * The editor is opened once, on the activity's private preferences. Edits made through
	 * getPreferencesEditor are written only when onPause commits them.
	 */
	private SharedPreferences.Editor preferences;
	/**
	 * This changes a view, so it has to run on the UI thread, for example when posted through the
	 * main-looper handler.
	 */
	private final Runnable hideOverlayRunnable = new Runnable() {
		public void run() {
			overlayView.setVisibility(View.GONE);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.track(this);
		// A statistical_source of "2" selects the LogUtil sessions here and in onResume and
		// onPause, and "1" selects the NdAnalytics ones. Any other value records no session.
		if (getString(R.string.statistical_source).equals("2")) {
			LogUtil.startSession(this);
		}
		setContentView(R.layout.main);
		textListView = (ListView) findViewById(R.id.main_textlist);
		rowListView = (ListView) findViewById(R.id.main_rowlist);
		webView = (WebView) findViewById(R.id.main_webview);
		// the HTML home page shows, with the content frame and the toolbar, once it is loaded
		webView.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String url) {
				view.setVisibility(View.VISIBLE);
				findViewById(R.id.main_content).setVisibility(View.VISIBLE);
				findViewById(R.id.main_bottom).setVisibility(View.VISIBLE);
				findViewById(R.id.main_progress).setVisibility(View.GONE);
			}
		});
		pageLayout = findViewById(R.id.main_pagescroll);
		// The page builder is created in code and added to main_pagelayout, the layout inside the
		// page scroll view.
		pageBuilder = new ModulePageLayout(this, null);
		((android.view.ViewGroup) findViewById(R.id.main_pagelayout)).addView(pageBuilder);
		toolbarGrid = (GridView) findViewById(R.id.main_toolbar);
		overlayView = findViewById(R.id.main_overlay);
		imageLoader = new ImageLoader(this);
		preferences = getPreferences(MODE_PRIVATE).edit();
		loggedIn = !LoginSession.loginString.equals("");
		contentLoader = new ModuleHost(this);
		// The flag is set before the loader thread starts, so it is already true when loading
		// begins.
		setLoading(this, true);
		// The content is fetched off the UI thread, so the loader has to hand its view changes to
		// the UI thread, for example through the handler.
		new Thread(contentLoader).start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (getString(R.string.statistical_source).equals("1")) {
			NdAnalytics.onStartSession(this);
		} else if (getString(R.string.statistical_source).equals("2")) {
			LogUtil.resumeSession(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// This runs on every pause, so edits made through the shared editor are saved each time
		// the screen leaves the foreground.
		preferences.commit();
		if (getString(R.string.statistical_source).equals("1")) {
			NdAnalytics.onStopSession(this);
		} else if (getString(R.string.statistical_source).equals("2")) {
			LogUtil.pauseSession(this);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed by returning true and replaced by a confirm dialog. Yes ends the
		// application and then the whole process with System.exit. No gets a
		// CancelOnClickListener.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this).setIcon(R.drawable.dialog_icon).setTitle(R.string.dialog_title).setMessage(R.string.exit_confirm_message)
					.setPositiveButton(R.string.dialog_yes, new android.content.DialogInterface.OnClickListener() {
						public void onClick(android.content.DialogInterface dialog, int which) {
							setResult(RESULT_OK);
							MyApplication.instance.exitApp();
							System.exit(0);
						}
					}).setNegativeButton(R.string.dialog_no, new CancelOnClickListener(this)).show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public static boolean isServiceRunning(Context context, String className) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Integer.MAX_VALUE puts no limit on the number of services listed. Class names must match
		// exactly, and the method returns false when none does.
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (service.service.getClassName().equals(className)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A login now exists (one-tap registration): the background check for new content, which
	 * needs a login, is started as at program start (BootReceiver).
	 */
	public static void onRegistered(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("cn.ralrotra.client2177676_preferences", Context.MODE_PRIVATE);
		// When no "bgnotification" value is stored, the default is true only if
		// enable_notification_default is "1".
		if (prefs.getBoolean("bgnotification", context.getString(R.string.enable_notification_default).equals("1"))) {
			// push_source picks the service: "http" gives CheckNewService and "socket" gives
			// TuisongService. Each starts only if it is not already running, and any other value
			// starts neither.
			if (context.getString(R.string.push_source).equals("http") && !isServiceRunning(context, "cn.ralrotra.client2177676.CheckNewService"))
				context.startService(new Intent("cn.ralrotra.client2177676.CheckNewService").setPackage(context.getPackageName()));
			if (context.getString(R.string.push_source).equals("socket") && !isServiceRunning(context, "cn.ralrotra.push.TuisongService"))
				context.startService(new Intent("cn.ralrotra.push.TuisongService").setPackage(context.getPackageName()));
		}
	}

	public static void setContentReady(boolean ready) {
		contentReady = ready;
	}

	public static void setLoading(main activity, boolean loading) {
		activity.loading = loading;
	}

	public static Runnable getContentLoader(main activity) {
		return activity.contentLoader;
	}

	public static HomeData getHomeData(main activity) {
		return activity.homeData;
	}

	public static void setHomeData(main activity, HomeData data) {
		activity.homeData = data;
	}

	public static ModulePageLayout getPageBuilder(main activity) {
		return activity.pageBuilder;
	}

	/** The menu rows: one a group, its first item's title and the titles of the others. */
	public static List<Map<String, Object>> getMenuData(main activity) {
		// Example: a group with items titled A, B and C gives ItemText "A" and ItemComment "B ·
		// C". An empty group gives an empty text and an empty comment. Every row uses the app
		// icon.
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (ItemList group : activity.homeData.groups) {
			Map<String, Object> row = new HashMap<String, Object>();
			StringBuilder comment = new StringBuilder();
			for (int i = 1; i < group.items.size(); i++) {
				comment.append(i > 1 ? " · " : "").append(group.items.get(i).title);
			}
			row.put("ItemImage", R.drawable.icon);
			row.put("ItemText", group.items.isEmpty() ? "" : group.items.get(0).title);
			row.put("ItemComment", comment.toString());
			rows.add(row);
		}
		return rows;
	}

	public static ListView getTextListView(main activity) {
		return activity.textListView;
	}

	public static ListView getRowListView(main activity) {
		return activity.rowListView;
	}

	public static WebView getWebView(main activity) {
		return activity.webView;
	}

	public static View getPageLayout(main activity) {
		return activity.pageLayout;
	}

	public static ArrayList<ActionItem> getToolbarItems(main activity) {
		// The method returns homeData's own list, so changes made through it change the home data.
		return activity.homeData.actions;
	}

	public static GridView getToolbarGrid(main activity) {
		return activity.toolbarGrid;
	}

	public static Handler getHandler(main activity) {
		return activity.handler;
	}

	public static Runnable getHideOverlayRunnable(main activity) {
		return activity.hideOverlayRunnable;
	}

	public static View getOverlayView(main activity) {
		return activity.overlayView;
	}

	public static CountDownLatch getLoadLatch(main activity) {
		return activity.loadLatch;
	}

	public static void setOverlayImageLoaded(main activity, boolean loaded) {
		activity.overlayImageLoaded = loaded;
	}

	public static boolean isOverlayImageLoaded(main activity) {
		return activity.overlayImageLoaded;
	}

	/** The editor of the home screen's preferences (the notice seen last); saved on pause. */
	public static SharedPreferences.Editor getPreferencesEditor(main activity) {
		return activity.preferences;
	}
}
