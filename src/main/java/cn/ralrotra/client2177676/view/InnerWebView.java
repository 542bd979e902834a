/*
 * Hosts a WebView page inside a toolbar layout. The constructor inflates the layout and creates
 * two empty stacks. bind then looks up the child views, configures the WebView, attaches listener
 * objects that each receive this view, and starts loading the item's URL. The listener classes
 * reach this view's state only through the static accessors below, so the drag flags, touch
 * position, last title, file path callback and the two stacks are state they share. bind must run
 * before anything touches webView or the buttons, because those fields stay null until then.
 */
package cn.ralrotra.client2177676.view;

import android.content.Context;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client2177676.BaseActivity;
import cn.ralrotra.client2177676.R;

import java.util.Stack;

import unnamed.ActionItem;
import unnamed.ActivityResultHandler;
import unnamed.ReloadCallback2;
import unnamed.BackButtonClickListener;
import unnamed.FileChooserChromeClient3;
import unnamed.DownloadPromptListener;
import unnamed.InnerWebHomeClickListener;
import unnamed.InnerWebViewClient;
import unnamed.InnerWebViewHolder;
import unnamed.LogUtil;
import unnamed.LoginSession;
import unnamed.MenuTouchListener;
import unnamed.ForwardButtonClickListener;
import unnamed.ResizeTouchListener;
import unnamed.InnerWebViewTouchListener;

public class InnerWebView extends LinearLayout {
	private String lastTitle = "";
	private Handler handler = new Handler();
	private WebView webView;
	private String url;
	private BaseActivity activity;
	/**
	 * Kept apart from the WebView's own history: onKeyDown below consults webView.canGoBack, not
	 * these stacks.
	 */
	private Stack backStack;
	private Stack forwardStack;
	private boolean dragging = false;
	private boolean dragged = false;
	private LinearLayout toolbar;
	private ImageView backButton, forwardButton, homeButton, menuButton,
			hiddenButton, shareButton;
	private ValueCallback filePathCallback;
	private int viewHeight;
	private int touchY;
	public float downX = 0, downY = 0;
	public float moveX;

	// Accessors used by the listener classes in the unnamed package.
	public static int setTouchY(InnerWebView view, int touchY) {
		// Like every setter here, this returns the value it stores, so a caller can assign and use
		// the value in one expression.
		view.touchY = touchY;
		return touchY;
	}

	public static ValueCallback setFilePathCallback(InnerWebView view, ValueCallback filePathCallback) {
		view.filePathCallback = filePathCallback;
		return filePathCallback;
	}

	public static LinearLayout getToolbar(InnerWebView view) {
		return view.toolbar;
	}

	public static String setLastTitle(InnerWebView view, String lastTitle) {
		view.lastTitle = lastTitle;
		return lastTitle;
	}

	public static boolean setDragging(InnerWebView view, boolean dragging) {
		view.dragging = dragging;
		return dragging;
	}

	public static ImageView getShareButton(InnerWebView view) {
		return view.shareButton;
	}

	public static boolean setDragged(InnerWebView view, boolean dragged) {
		view.dragged = dragged;
		return dragged;
	}

	public static ImageView getMenuButton(InnerWebView view) {
		return view.menuButton;
	}

	public static BaseActivity getActivity(InnerWebView view) {
		return view.activity;
	}

	public static WebView getWebView(InnerWebView view) {
		return view.webView;
	}

	public static Stack getForwardStack(InnerWebView view) {
		return view.forwardStack;
	}

	public static ImageView getForwardButton(InnerWebView view) {
		return view.forwardButton;
	}

	public static int getTouchY(InnerWebView view) {
		return view.touchY;
	}

	public static boolean isDragging(InnerWebView view) {
		return view.dragging;
	}

	public static int getViewHeight(InnerWebView view) {
		return view.viewHeight;
	}

	public static boolean isDragged(InnerWebView view) {
		return view.dragged;
	}

	public static ValueCallback getFilePathCallback(InnerWebView view) {
		return view.filePathCallback;
	}

	/**
	 * The Handler is created along with the view, so runnables posted to it run on the looper of
	 * the thread that constructed this view.
	 */
	public static Handler getPostHandler(InnerWebView view) {
		return view.handler;
	}

	public static Stack getBackStack(InnerWebView view) {
		return view.backStack;
	}

	public static String getLastTitle(InnerWebView view) {
		return view.lastTitle;
	}

	public InnerWebView(Context context) {
		super(context);
		// Both stacks exist from construction, before bind, so their accessors never return null.
		backStack = new Stack();
		forwardStack = new Stack();
		// Inflates R.layout.innerweb into this LinearLayout itself; every findViewById call in
		// bind depends on that.
		inflate(context, R.layout.innerweb, this);
	}

	/**
	 * Precondition: call this once after construction, with an activity whose screenHeight is set.
	 * A second call would register another pair of listeners with the activity.
	 */
	public final void bind(BaseActivity baseActivity, final ActionItem i) {
		this.activity = baseActivity;
		url = i.url;
		webView = (WebView) findViewById(R.id.web);
		backButton = (ImageView) findViewById(R.id.back);
		// The forward listener is attached to the view with id refresh.
		forwardButton = (ImageView) findViewById(R.id.refresh);
		shareButton = (ImageView) findViewById(R.id.share);
		homeButton = (ImageView) findViewById(R.id.home);
		menuButton = (ImageView) findViewById(R.id.menu);
		hiddenButton = (ImageView) findViewById(R.id.close);
		// The close button is hidden for every item, whatever its type.
		hiddenButton.setVisibility(View.GONE);
		toolbar = (LinearLayout) findViewById(R.id.toolbar);
		// Type 1 items hide the whole toolbar, but its buttons still get their listeners below.
		if (i.type == 1)
			toolbar.setVisibility(View.GONE);
		webView = (WebView) findViewById(R.id.web);
		// Example: a screenHeight of 1920 gives a viewHeight of 1770. Listeners read it through
		// getViewHeight.
		viewHeight = activity.screenHeight - 150;
		// The touch and resize listeners also receive the item, not only this view.
		webView.setOnTouchListener(new InnerWebViewTouchListener(this, i));
		backButton.setOnClickListener(new BackButtonClickListener(this));
		forwardButton.setOnClickListener(new ForwardButtonClickListener(this));
		homeButton.setOnClickListener(new InnerWebHomeClickListener(this));
		menuButton.setOnTouchListener(new MenuTouchListener(this));
		shareButton.setOnTouchListener(new ResizeTouchListener(this, i));

		webView.getSettings().setJavaScriptEnabled(true);
		
		webView.getSettings().setSaveFormData(false);
		webView.getSettings().setSavePassword(false);

		webView.getSettings().setSupportZoom(false);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.requestFocus(View.FOCUS_DOWN);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		// The chrome client wraps a default WebChromeClient together with this view.
		webView.setWebChromeClient(new FileChooserChromeClient3(this, new WebChromeClient()));
		webView.setDownloadListener(new DownloadPromptListener(this));

		webView.getSettings().setSupportMultipleWindows(false);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.NORMAL);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		
		// the bridge is offered to the app's own server's pages only (InnerWebViewClient.onPageStarted)
		if (LoginSession.isOwnPage(activity, url))
			webView.addJavascriptInterface(new InnerWebViewHolder(this), "zhuievent");

		webView.setWebViewClient(new InnerWebViewClient(this));
		// Set before loadUrl, so network images are held back from the first load. They stay
		// blocked unless other code clears this setting.
		webView.getSettings().setBlockNetworkImage(true);
		webView.loadUrl(url);
		LogUtil.log("CheckNewService", url);
		
		// Registered after the load has started; both listeners get this view.
		baseActivity.addListener(new ReloadCallback2(this));
		baseActivity.addListener(new ActivityResultHandler(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back key only when the WebView has history to go back to. Otherwise the key
		// falls through to LinearLayout's own handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
