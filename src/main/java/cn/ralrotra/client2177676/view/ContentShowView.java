/*
 * Renders a ContentInfo page inside a WebView with a toolbar. After bind() wires the listeners and
 * WebView settings, the page is shown either as the raw HTML it carries or as an HTML fragment
 * built from its items, which buildHtml wraps in a styled document. Back, forward and reload work
 * from two stacks of TextFlag entries. An entry whose flag is enabled is handled by the WebView's
 * own history; otherwise loadRunnable is started on a new thread with loadState reset to 1. Helper
 * listeners and runnables read and change the private state through the static accessors at the
 * end, so those fields are shared between them and this view. bind() must run before the
 * navigation and menu methods, since they use the views and the activity it stores.
 */
package cn.ralrotra.client2177676.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebSettings.RenderPriority;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client2177676.BaseActivity;
import cn.ralrotra.client2177676.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;

import unnamed.TextFlag;
import unnamed.ActionItem;
import unnamed.ApiResult;
import unnamed.ContentInfo;
import unnamed.ContentItem;
import unnamed.LoginSession;
import unnamed.ChooserItemListener;
import unnamed.DialogShowRunnable;
import unnamed.SearchMenuListener;
import unnamed.ContentHomeClickListener;
import unnamed.TextSizeOwner;
import unnamed.NoOptimizeMenuListener;
import unnamed.ShowImageMenuListener;
import unnamed.NightModeMenuListener;
import unnamed.CloseOptionsMenuListener;
import unnamed.ShowViewClickListener;
import unnamed.ShareClickListener2;
import unnamed.ShowViewRefreshClickListener;
import unnamed.ContentShowViewTouchListener;
import unnamed.BottomBarTouchListener;
import unnamed.ContentShowViewWrapper;
import unnamed.ContentTouchListener;
import unnamed.FileChooserChromeClient2;
import unnamed.DownloadStartListener;
import unnamed.ContentWebViewClient;
import unnamed.ContentReloadCallback;
import unnamed.ContentLoadCallback;
import unnamed.LoadHtmlDataRunnable;
import unnamed.HtmlLoadRunnable;
import unnamed.FileChooserResultListener;

public class ContentShowView extends LinearLayout {

	/**
	 * File chooser callback kept between calls; it is read and written only through
	 * getFileChooserCallback and setFileChooserCallback. It is a raw ValueCallback, so its value
	 * type is not fixed here.
	 */
	private ValueCallback fileChooserCallback;
	// 记录当前模块的Acitvity
	private BaseActivity activity;
	// 记录option选项菜单
	private Menu optionsMenu;
	// 记录当前展示的信息
	private ContentInfo contentInfo;
	// 选项对话框
	private AlertDialog dialog;
	// htmlshow参数
	private SharedPreferences preferences;
	// 当前的动作项
	private ActionItem currentItem;
	// 当前内容标题
	private String currentTitle;
	// 内容链接
	private String contentUrl;
	/**
	 * Set to "" when buildContent renders items, and to "1" by reload() just before loadRunnable
	 * starts; helpers read it through getPendingAction.
	 */
	private String pendingAction = "";
	private String pendingUrl = "";
	// the address of each page loaded in place, by its title (what the back and forward stacks keep)
	private HashMap<String, String> pageUrls = new HashMap<String, String>();
	// 显示框高度
	private int viewHeight;
	// 最大图片显示宽度
	private int imageWidth;
	// 上一次的Y坐标
	private int lastTouchY;
	// 主线程执行任务的句柄
	private Handler handler = new Handler();
	// 进度对话框
	private ProgressDialog progressDialog;

	// 加载的状态
	private int loadState = 1;
	// 是否启用DataUrl模式
	private boolean loadingHtml = false;
	// 是否是夜间模式
	private boolean nightMode = false;
	// 是否使用了RawHtml方式
	private boolean hasRawContent = false;
	// 是否是第一页显示
	private boolean isFirstPage = true;
	// 是否跳过记录
	private boolean skipHistory = false;
	// 基础地址
	private String baseUrl = "";
	// 回退信息堆栈
	private Stack<TextFlag> backStack = new Stack<TextFlag>();
	// 前进信息堆栈
	private Stack<TextFlag> forwardStack = new Stack<TextFlag>();
	// 显示内容
	private StringBuilder htmlBuffer = new StringBuilder();
	// 显示内容控件
	private WebView webView;
	// 返回键
	private ImageView backButton;
	// 重新加载键
	private ImageView reloadButton;
	// 向下翻滚键
	private ImageView scrollDownButton;
	// 向上翻滚键
	private ImageView scrollUpButton;
	// 收藏本页键
	private ImageView favoriteButton;
	// 返回首页键
	private ImageView homeButton;
	// 工具栏
	private LinearLayout toolbarLayout;

	/**
	 * Touch-gesture state, read and written only by helper classes through the static accessors
	 * below.
	 */
	private boolean dragged = false;
	private boolean touchDown = false;
	private float downX = 0.0f;
	private float moveX = 0.0f;

	/**
	 * Inflates the layout into this view; the child views are looked up only later, in bind().
	 */
	public ContentShowView(Context context) {
		super(context);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.content_webview, this);
	}

	// /////// 加载或显示数据的子线程 /////////////
	public Runnable loadRunnable = new HtmlLoadRunnable(this);

	/**
	 * Stores the activity, item and content, looks up the toolbar views and sizes, attaches a
	 * listener to each button, configures the WebView and the progress dialog, and then renders
	 * the first page. buildContent needs webView, preferences and imageWidth, so it can only run
	 * after they are set here.
	 */
	public final void bind(BaseActivity baseActivity, ActionItem actionItem, ContentInfo contentInfo) {
		activity = baseActivity;
		currentItem = actionItem;
		this.contentInfo = contentInfo;
		pendingUrl = "";
		currentTitle = actionItem.title;

		homeButton = (ImageView) findViewById(R.id.content_webview_ImageButtonHome);
		backButton = (ImageView) findViewById(R.id.content_webview_ImageButtonBack);
		scrollDownButton = (ImageView) findViewById(R.id.content_webview_ImageButtonScrollDown);
		reloadButton = (ImageView) findViewById(R.id.content_webview_ImageButtonReload);
		scrollUpButton = (ImageView) findViewById(R.id.content_webview_ImageButtonScrollUp);
		favoriteButton = (ImageView) findViewById(R.id.content_webview_ImageButtonFavorite);
		toolbarLayout = (LinearLayout) findViewById(R.id.content_webview_ToolbarLayout);
		// Mode 1 hides the toolbar with GONE, so it takes no layout space and the WebView fills
		// the view.
		if (actionItem.mode == 1) {
			toolbarLayout.setVisibility(View.GONE);
		}
		webView = (WebView) findViewById(R.id.content_webview_WebView);
		// Example: with an 800 px high screen, viewHeight is 650. With a 480 px wide screen,
		// imageWidth is 440.
		viewHeight = activity.screenHeight - 150;
		imageWidth = activity.screenWidth - 40;
		preferences = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);

		// A screen 40 px wide or narrower gives 0 or less, so a fixed 280 is used instead.
		if (imageWidth <= 0) {
			imageWidth = 280;
		}

		webView.setOnTouchListener(new ContentTouchListener(this, actionItem));
		homeButton.setOnClickListener(new ContentHomeClickListener(this));
		backButton.setOnClickListener(new ShowViewClickListener(this));
		favoriteButton.setOnClickListener(new ShareClickListener2(this, actionItem, contentInfo));
		reloadButton.setOnClickListener(new ShowViewRefreshClickListener(this));
		scrollUpButton.setOnTouchListener(new ContentShowViewTouchListener(this));
		scrollDownButton.setOnTouchListener(new BottomBarTouchListener(this, actionItem));

		// ////////////// 跟BaseActivity相关的接口 //////////////////

		activity.addListener(new FileChooserResultListener(this));

		// JavaScript and DOM storage are turned on for page scripts, and the wrapper object is
		// exposed to those scripts under the name "zhuievent".
		webView.setBackgroundColor(Color.WHITE);
		webView.getSettings().setRenderPriority(RenderPriority.HIGH);
		webView.getSettings().setJavaScriptEnabled(true);
		// 取消保存表单数据，取消保存密码
		webView.getSettings().setSaveFormData(false);
		webView.getSettings().setSavePassword(false);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.requestFocus(View.FOCUS_DOWN);
		// 设置存储数据库
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.addJavascriptInterface(new ContentShowViewWrapper(this), "zhuievent");
		webView.setWebChromeClient(new FileChooserChromeClient2(this, new WebChromeClient()));

		webView.setDownloadListener(new DownloadStartListener(this));
		webView.setWebViewClient(new ContentWebViewClient(this, contentInfo));

		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.config_operationmessage));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);

		// Renders the first page. The reload and load callbacks below are registered only after
		// this first build.
		buildContent();

		activity.addListener(new ContentReloadCallback(this));
		activity.addListener(new ContentLoadCallback(this));
	}

	/**
	 * Pushes a back-stack entry for currentTitle. Its second argument is true only on the first
	 * call, because isFirstPage is cleared right after. Next comes a header made of heading,
	 * subheading and footer. Then one of two paths runs: raw HTML is loaded directly, or the items
	 * are turned into HTML and the load is posted to the handler. htmlBuffer is appended to and
	 * never cleared here; a fresh buffer arrives only through setHtmlBuffer.
	 */
	private void buildContent() {
		backStack.push(new TextFlag(currentTitle, isFirstPage, false));
		isFirstPage = false;
		skipHistory = false;

		baseUrl = contentInfo.url;
		int type = 0;
		if (!contentInfo.heading.equals("")) {
			type = 1;
			// A non-empty heading replaces the content's title, and it is shown as a bold centered
			// line.
			contentInfo.title = contentInfo.heading;
			htmlBuffer
					.append("<div style=\"text-align:center;font-size:larger;color:#000000;font-weight:bold\">" + encode(contentInfo.heading)
							+ "</div>");
		}
		if (!contentInfo.subheading.equals("")) {
			type = 1;
			htmlBuffer
					.append("<div style=\"text-align:center;font-size:small;color:#cccccc;margin-top:10px;\">" + encode(contentInfo.subheading)
							+ "</div>");
		}
		if (!contentInfo.footer.equals("")) {
			type = 1;
			htmlBuffer.append("<div style=\"text-align:center;font-size:small;color:#cccccc;\">" + activity.getString(R.string.reply_head)
					+ ":" + encode(contentInfo.footer) + "</div>");
		}
		// A 20 px spacer follows only when at least one header line was written.
		if (type != 0) {
			htmlBuffer.append("<div style='height:20px;'></div>");
		}
		if (!contentInfo.rawHtml.equals("")) {
			hasRawContent = true;
		}

		// Item-built pages get a new ActionItem with mode 101 at index 0 of actionItems before the
		// content is passed to the activity.
		if (!hasRawContent) {
			ActionItem home = new ActionItem();
			home.mode = 101;
			contentInfo.actionItems.add(0, home);
		}
		activity.updateContentInfo(contentInfo);

		contentUrl = contentInfo.url;
		// In the raw HTML path, the base address falls back to LoginSession.getBaseUrl when the
		// content has no url. Zoom, script-opened windows, the wide viewport and network images
		// are all turned off before the data is loaded.
		if (!contentInfo.rawHtml.equals("")) {
			String baseUrl = contentInfo.url;
			if (baseUrl.equals("")) {
				baseUrl = LoginSession.getBaseUrl(activity, "");
			}
			webView.getSettings().setSupportZoom(false);
			webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
			webView.getSettings().setSupportMultipleWindows(false);
			webView.getSettings().setUseWideViewPort(false);
			webView.getSettings().setLayoutAlgorithm(LayoutAlgorithm.NORMAL);
			webView.getSettings().setBlockNetworkImage(true);
			webView.loadDataWithBaseURL(baseUrl, contentInfo.rawHtml, "text/html", "utf-8", "");
			hasRawContent = true;
			loadingHtml = false;
		} else {
			pendingAction = "";
			webView.getSettings().setLayoutAlgorithm(LayoutAlgorithm.NORMAL);
			webView.getSettings().setUseWideViewPort(false);

			ArrayList<ContentItem> arr = contentInfo.items;
			int length = arr.size();
			// Each item becomes one element: a div when block is set, otherwise a span. Its color
			// and background are added as inline style only when they are non-empty.
			for (int i = 0; i < length; i++) {
				ContentItem item = arr.get(i);
				if (item.block) {
					htmlBuffer.append("<div style=\"");
				} else {
					htmlBuffer.append("<span style=\"");
				}
				if (!item.color.equals("")) {
					htmlBuffer.append("color:" + encode(item.color) + ";");
				}
				if (!item.background.equals("")) {
					htmlBuffer.append("background-color:" + encode(item.background) + ";");
				}
				htmlBuffer.append("\">");

				if (item.bold) {
					htmlBuffer.append("<strong>");
				}
				// kind picks the markup. Links carry a prefix in their href, such as link:, nav:,
				// img:, down:, video:, innerurl:, action:, actionitems: or actionitem:. Any kind
				// not listed leaves an empty styled element.
				switch (item.kind) {
				case 0:
					// Text is encoded first, so the inserted tags are not escaped. After that,
					// CRLF becomes <br/> and each space becomes &nbsp;. Example: "a b\r\nc"
					// becomes "a&nbsp;b<br/>c".
					htmlBuffer.append(encode(item.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;"));
					break;
				case 1:
					htmlBuffer.append("<a href=\"link:" + encode(item.target) + "\">"
							+ encode(item.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;") + "</a>");
					break;
				case -1:
					htmlBuffer.append("<a href=\"nav:" + encode(item.navTarget) + "\">"
							+ encode(item.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;") + "</a>");
					break;
				case 2:
					// ShowImg defaults to 1. At 1, the image is requested from the resizing
					// service with LimitWidth set to imageWidth, and the common params are
					// appended to the image address before encoding. Any other value writes a
					// bracketed text link in place of the image.
					int imgLimit = preferences.getInt("ShowImg", 1);
					String img = item.image;
					if (imgLimit == 1) {
						htmlBuffer.append("<a href=\"img:" + encode(item.image) + "\"><img src=\"" + "http://img.readerapp.example/utility/ImageShow.ashx?LimitWidth="
								+ imageWidth + "&U=" + encode(img + LoginSession.getCommonParams(activity)) + "\"/></a>");
					} else {
						htmlBuffer.append("<a href=\"img:" + encode(item.image) + "\">【" + activity.getString(R.string.content_image) + "】</a>");
					}
					break;
				case 3:
					int showImg = preferences.getInt("ShowImg", 1);
					img = item.image;
					htmlBuffer.append("<a href=\"link:" + encode(item.target) + "\">");
					if (showImg == 1) {
						htmlBuffer.append("<img src=\"" + "http://img.readerapp.example/utility/ImageShow.ashx?LimitWidth=" + imageWidth + "&U=" + encode(img
								+ LoginSession.getCommonParams(activity)) + "\"/> ");
					} else {
						htmlBuffer.append("【" + activity.getString(R.string.content_image) + "】");
					}
					htmlBuffer.append("</a>");
					break;
				case 4:
					htmlBuffer.append("<a href=\"link:" + encode(item.target) + "\">【" + activity.getString(R.string.content_readmore) + "】</a>");
					break;
				case 5:
					htmlBuffer.append("<a href=\"down:" + encode(item.target) + "\">"
							+ encode(item.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;") + "</a><br />");
					break;
				case 6:
					htmlBuffer.append("<a href=\"video:" + encode(item.target) + "\">"
							+ encode(item.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;") + "</a>");
					break;
				case 7:
					htmlBuffer.append("<a href=\"down:" + encode(item.target) + "\">"
							+ encode(item.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;") + "</a>");
					break;
				case 8:
					// 站内跳转
					if (!item.target.equals("")) {
						htmlBuffer.append("<a href=\"innerurl:" + encode(item.target) + "\">");
						if (!item.image.equals("")) {
							// Unlike kinds 2, 3 and -3, the image address here is used as given,
							// without the resizing service.
							htmlBuffer.append("<img src=\"" + encode(item.image) + "\"/> </a>");
						} else {
							htmlBuffer.append(encode(item.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;") + "</a>");
						}
					}
					break;
				case -2:
					// 线条
					htmlBuffer.append("<hr style=\"border:1px solid black\"/>");
					break;
				case -3:
					// 居中的图片链接
					htmlBuffer.append("<center><a href=\"action:" + encode(item.target) + "\">");
					// Shows the text when no image is set; otherwise it shows the resized image.
					if (item.image.equals("")) {
						htmlBuffer.append(encode(item.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;"));
					} else {
						htmlBuffer.append("<img src=\"" + "http://img.readerapp.example/utility/ImageShow.ashx?LimitWidth=" + imageWidth + "&U="
								+ encode(item.image + LoginSession.getCommonParams(activity)) + "\"/> ");
					}
					htmlBuffer.append("</a></center>");
					break;
				case -4:
					// 站内跳转
					if (!item.target.equals("")) {
						htmlBuffer.append("<a href=\"actionitems:" + encode(item.target) + "\">");
						if (!item.image.equals("")) {
							htmlBuffer.append("<img src=\"" + encode(item.image) + "\"/> </a>");
						} else {
							htmlBuffer.append(encode(item.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;") + "</a>");
						}
					}
					break;
				case -5:
					// 站内跳转
					if (!item.target.equals("")) {
						htmlBuffer.append("<a href=\"actionitem:" + encode(item.target) + "\">");
						if (!item.image.equals("")) {
							htmlBuffer.append("<img src=\"" + encode(item.image) + "\"/> </a>");
						} else {
							htmlBuffer.append(encode(item.text).replaceAll("\r\n", "<br/>").replaceAll(" ", "&nbsp;") + "</a>");
						}
					}
					break;
				}

				if (item.bold) {
					htmlBuffer.append("</strong>");
				}
				if (item.block) {
					htmlBuffer.append("</div>");
				} else {
					htmlBuffer.append("</span>");
				}
			}
			// The fragment is handed to the main thread through the handler instead of being
			// loaded inline.
			handler.post(new LoadHtmlDataRunnable(this));
		}
	}

	/**
	 * String.valueOf turns null into the text "null", and htmlEncode then escapes characters such
	 * as <, >, & and quotes.
	 */
	private static String encode(Object value) {
		return TextUtils.htmlEncode(String.valueOf(value));
	}

	// ////////////////////////选项菜单//////////////////////////

	public final void showItemChooser(final Context context, ApiResult data) {
		// The array holds one slot per action plus Close, and one more for Back when showBack is
		// false. Example: with 3 actions and showBack false, nItems is 4 and the array is [a0, a1,
		// a2, Back, Close]. With showBack true, it is [a0, a1, a2, Close].
		final int nItems = data.actions.size() + 1;
		CharSequence[] items = new CharSequence[data.showBack ? nItems : nItems + 1];
		for (int i = 0; i < data.actions.size(); i++) {
			items[i] = ((ActionItem) data.actions.get(i)).title;
		}

		if (!data.showBack) {
			items[items.length - 2] = context.getString(R.string.content_back);
		}
		items[items.length - 1] = context.getString(R.string.sys_close);

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(R.string.operation_action) + ":" + data.title);
		builder.setIcon(R.drawable.about_32);
		builder.setItems(items, new ChooserItemListener(this, data, context, items));

		// The dialog is shown from the handler, and any exception thrown while posting it is
		// ignored.
		try {
			handler.post(new DialogShowRunnable(this, builder));
		} catch (Exception ex) {
		}
	}

	// 根据具体状态更新选项菜单
	public final void updateOptionsMenu(boolean canShare) {
		// Does nothing until setOptionsMenu has supplied a menu. Group 0 is removed first, so
		// repeated calls rebuild the items instead of adding duplicates.
		if (optionsMenu != null) {
			optionsMenu.removeGroup(0);
			if (canShare) {
				optionsMenu.add(0, 0, 0, R.string.menu_share).setIcon(android.R.drawable.ic_menu_search)
						.setOnMenuItemClickListener(new SearchMenuListener(this));
			}
			// Text size, optimize, image and night items appear only for item-built pages. Each
			// title offers the opposite of the stored setting. Example: NoOptimize 0 shows the "no
			// optimize" title, ShowImg 0 shows "show images", and NightMode true shows "day".
			if (!hasRawContent) {
				optionsMenu.add(0, 1, 0, activity.getString(R.string.menu_edit)).setIcon(android.R.drawable.ic_menu_edit)
						.setOnMenuItemClickListener(new TextSizeOwner(this));
				SharedPreferences preferences = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
				int noOptimize = preferences.getInt("NoOptimize", 0);
				String title = noOptimize == 0 ? activity.getString(R.string.menu_nooptimize) : activity.getString(R.string.menu_optimize);
				optionsMenu.add(0, 2, 0, title).setIcon(android.R.drawable.ic_menu_view).setOnMenuItemClickListener(new NoOptimizeMenuListener(this));
				int imgLimit = preferences.getInt("ShowImg", 1);
				title = imgLimit == 0 ? activity.getString(R.string.menu_showimg) : activity.getString(R.string.menu_hideimg);
				optionsMenu.add(0, 3, 0, title).setIcon(android.R.drawable.ic_menu_mapmode).setOnMenuItemClickListener(new ShowImageMenuListener(this));
				boolean nightMode = preferences.getBoolean("NightMode", false);
				title = nightMode ? activity.getString(R.string.menu_day) : activity.getString(R.string.menu_night);
				optionsMenu.add(0, 5, 0, title).setIcon(R.drawable.night).setOnMenuItemClickListener(new NightModeMenuListener(this));
			}
			// The close item is added whenever a menu is present, including for raw HTML pages.
			optionsMenu.add(0, 4, 0, activity.getString(R.string.sys_close)).setIcon(android.R.drawable.ic_menu_close_clear_cancel)
					.setOnMenuItemClickListener(new CloseOptionsMenuListener(this));
		}
	}

	public final void dismissDialog() {
		// Closes the dialog last stored through setDialog.
		dialog.dismiss();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	// //////////////////////回退、前进操作///////////////////

	public final void goBack() {
		// Moves the current entry onto the forward stack and makes the entry below it current.
		// Enabled entries use the WebView's history, with skipHistory set. For other entries, that
		// entry is popped as well and the page is fetched again on a new thread; buildContent
		// pushes a fresh entry for currentTitle, so only one entry stays per page.
		TextFlag current = backStack.pop();
		forwardStack.push(current);
		TextFlag previous = backStack.peek();
		currentTitle = previous.text;
		if (previous.enabled) {
			skipHistory = true;
			webView.goBack();
		} else {
			skipHistory = false;
			loadState = 1;
			backStack.pop();
			new Thread(loadRunnable).start();
		}
		// Example: back [A, B, C] and forward [] become back [A, B] and forward [C]. Forward then
		// has size 1, so the disabled image is shown unless the WebView can go forward.
		if (forwardStack.size() > 1 || webView.canGoForward()) {
			backButton.setImageResource(R.drawable.back);
		} else {
			backButton.setImageResource(R.drawable.back_disabled);
		}
	}

	public final void goForward() {
		// Runs only when more than one entry is waiting. Example: forward [C] has size 1, so
		// nothing happens.
		if (forwardStack.size() > 1) {
			TextFlag item = forwardStack.pop();
			backStack.push(item);
			currentTitle = item.text;
			if (item.enabled) {
				skipHistory = true;
				webView.goForward();
			} else {
				skipHistory = false;
				loadState = 1;
				backStack.pop();
				new Thread(loadRunnable).start();
			}
		}
	}

	// 重新加载
	public final void reload() {
		// Refreshes the top entry without removing it. The WebView reloads it directly when it is
		// enabled; otherwise pendingAction "1" is set before the background load starts.
		if (backStack.size() > 0) {
			TextFlag item = backStack.peek();
			if (item.enabled) {
				skipHistory = true;
				webView.reload();
			} else {
				loadState = 1;
				pendingAction = "1";
				new Thread(loadRunnable).start();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 检查是否按下返回键
		boolean result = false;
		// Back is taken over only when the WebView can go back and the back stack holds more than
		// the first page. In every other case the default key handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			if (backStack.size() > 1) {
				goBack();
				result = true;
			} else {
				result = super.onKeyDown(keyCode, event);
			}

		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/**
	 * Wraps htmlBuffer in a full page. The font size comes from the txtSize preference, which
	 * stores a text-appearance style id: Small (the default) gives "small", Large gives "large",
	 * and any unknown id gives "medium". The colors come from the nightMode field set through
	 * setNightMode, not from the preference.
	 */
	public static String buildHtml(ContentShowView view) {
		String txtSize = "small";
		switch (view.activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("txtSize", android.R.style.TextAppearance_Small)) {
		case android.R.style.TextAppearance_Large:
			txtSize = "large";
			break;
		case android.R.style.TextAppearance_Medium:
			txtSize = "medium";
			break;
		case android.R.style.TextAppearance_Small:
			txtSize = "small";
			break;
		default:
			txtSize = "medium";
			break;
		}
		String color = "#000000";
		String bgColor = "#ffffff";
		if (view.nightMode) {
			bgColor = "#000000";
			color = "#dddddd";
		}
		String html = "<html><head><style>img{max-width:100%}</style><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" /><meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=yes\"/></head>"
				+ "<body style=\";word-wrap:break-word; word-break:break-all;line-height:25px;background-color:" + bgColor + ";color:" + color
				+ ";font-size:" + txtSize + "\">" +

				"<div style='margin:0px auto;width:90%;'>" + view.htmlBuffer.toString() + "</div>" + "<br/>" + "</body></html>";

		return html;
	}

	// ////////////////////// 供辅助类使用的访问方法 ///////////////////

	public static BaseActivity getActivity(ContentShowView view) {
		return view.activity;
	}

	public static Handler getHandler(ContentShowView view) {
		return view.handler;
	}

	public static WebView getWebView(ContentShowView view) {
		return view.webView;
	}

	public static ImageView getBackButton(ContentShowView view) {
		return view.backButton;
	}

	public static ImageView getScrollUpButton(ContentShowView view) {
		return view.scrollUpButton;
	}

	public static ImageView getScrollDownButton(ContentShowView view) {
		return view.scrollDownButton;
	}

	public static LinearLayout getToolbarLayout(ContentShowView view) {
		return view.toolbarLayout;
	}

	/**
	 * Returns the live stack, so a caller's push or pop changes navigation directly.
	 */
	public static Stack<TextFlag> getBackStack(ContentShowView view) {
		return view.backStack;
	}

	public static Stack<TextFlag> getForwardStack(ContentShowView view) {
		return view.forwardStack;
	}

	public static ContentInfo getContentInfo(ContentShowView view) {
		return view.contentInfo;
	}

	public static void setContentInfo(ContentShowView view, ContentInfo contentInfo) {
		view.contentInfo = contentInfo;
	}

	public static ActionItem getCurrentItem(ContentShowView view) {
		return view.currentItem;
	}

	public static String getCurrentTitle(ContentShowView view) {
		return view.currentTitle;
	}

	public static void setCurrentTitle(ContentShowView view, String title) {
		view.currentTitle = title;
	}

	public static int getImageWidth(ContentShowView view) {
		return view.imageWidth;
	}

	public static int getViewHeight(ContentShowView view) {
		return view.viewHeight;
	}

	public static int getLastTouchY(ContentShowView view) {
		return view.lastTouchY;
	}

	public static void setLastTouchY(ContentShowView view, int y) {
		view.lastTouchY = y;
	}

	public static boolean isDragged(ContentShowView view) {
		return view.dragged;
	}

	public static void setDragged(ContentShowView view, boolean dragged) {
		view.dragged = dragged;
	}

	public static boolean isTouchDown(ContentShowView view) {
		return view.touchDown;
	}

	public static void setTouchDown(ContentShowView view, boolean down) {
		view.touchDown = down;
	}

	public static float getDownX(ContentShowView view) {
		return view.downX;
	}

	public static void setDownX(ContentShowView view, float x) {
		view.downX = x;
	}

	public static float getMoveX(ContentShowView view) {
		return view.moveX;
	}

	public static void setMoveX(ContentShowView view, float y) {
		view.moveX = y;
	}

	public static ValueCallback getFileChooserCallback(ContentShowView view) {
		return view.fileChooserCallback;
	}

	public static void setFileChooserCallback(ContentShowView view, ValueCallback callback) {
		view.fileChooserCallback = callback;
	}

	/**
	 * loadState is reset to 1 each time goBack, goForward or reload starts a background load.
	 */
	public static int getLoadState(ContentShowView view) {
		return view.loadState;
	}

	public static void resetLoadState(ContentShowView view, int state) {
		view.loadState = state;
	}

	public static String getPendingAction(ContentShowView view) {
		return view.pendingAction;
	}

	public static void setPendingAction(ContentShowView view, String action) {
		view.pendingAction = action;
	}

	/** The address of the page to load: the one recorded for its title ("" for the first page). */
	public static String getPendingUrl(ContentShowView view) {
		String url = view.pageUrls.get(view.currentTitle);
		return url == null ? "" : url;
	}

	/**
	 * Records the address under the current title, so currentTitle must be set first. Example:
	 * with title "Ch1", setting url u makes getPendingUrl return u until currentTitle changes; a
	 * later set for the same title overwrites u.
	 */
	public static void setPendingUrl(ContentShowView view, String url) {
		view.pageUrls.put(view.currentTitle, url);
	}

	public static SharedPreferences getPreferences(ContentShowView view) {
		return view.preferences;
	}

	public static ProgressDialog getProgressDialog(ContentShowView view) {
		return view.progressDialog;
	}

	public static boolean isSkipHistory(ContentShowView view) {
		return view.skipHistory;
	}

	public static void setSkipHistory(ContentShowView view, boolean skip) {
		view.skipHistory = skip;
	}

	public static boolean isLoadingHtml(ContentShowView view) {
		return view.loadingHtml;
	}

	public static void setLoadingHtml(ContentShowView view, boolean use) {
		view.loadingHtml = use;
	}

	/**
	 * buildHtml and buildContent both use whichever buffer was set last.
	 */
	public static void setHtmlBuffer(ContentShowView view, StringBuilder buffer) {
		view.htmlBuffer = buffer;
	}

	public static void setNightMode(ContentShowView view, boolean night) {
		view.nightMode = night;
	}

	/**
	 * Each call pushes another back-stack entry for currentTitle and appends to the current
	 * buffer.
	 */
	public static void triggerBuildContent(ContentShowView view) {
		view.buildContent();
	}

	// 选项菜单由BaseActivity传入；文字大小对话框由TextSizeOwner传入
	public static void setOptionsMenu(ContentShowView view, Menu menu) {
		// updateOptionsMenu fills whichever menu was stored here last.
		view.optionsMenu = menu;
	}

	public static void setDialog(ContentShowView view, AlertDialog dialog) {
		view.dialog = dialog;
	}
}
