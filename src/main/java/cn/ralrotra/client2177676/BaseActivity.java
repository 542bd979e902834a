package cn.ralrotra.client2177676;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nd.analytics.NdAnalytics;

import java.io.Serializable;
import java.util.ArrayList;

import cn.ralrotra.client2177676.view.BaseMenuBar;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.AdapterUpdateCallback;
import unnamed.ApiFormList;
import unnamed.CommodityDetail;
import unnamed.ContentInfo;
import unnamed.ContentLoadTask;
import unnamed.GalleryData;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.ItemList;
import unnamed.Listener;
import unnamed.LogUtil;
import unnamed.LoginSession;
import unnamed.MenuBarClickListener;
import unnamed.MapPauser;
import unnamed.MapStateRestorer;
import unnamed.PersonData;
import unnamed.Refreshable;
import unnamed.StateRestorable;
import unnamed.TabClickListener;

import cn.ralrotra.client2177676.view.ActionView;
import cn.ralrotra.client2177676.view.ContentShowView;

/**
 * The generic inner screen. It shows the view its extras call for (a form from "ApiFormShowList",
 * a list from "ListInfo", else the "ActionItem" itself), with a title bar (back, title, reload,
 * menu), a progress bar, a tab bar for a group of items ("InnerItem"), and the pop-up menu bar.
 * Subclasses are started with "isExtends"=true and fill contentLayout themselves. The views
 * register their resume, reload and activity-result listeners here.
 */
public class BaseActivity extends Activity {
	/**
	 * The pager (SlidingLayout) once onCreate has run; every view is added here so swipes pass
	 * through it first.
	 */
	public ViewGroup contentLayout;
	public TextView titleText;
	/** The title bar: its reload button runs the shown view's reload listener. */
	public TopBar topBar;
	/** The pop-up menu bar (home, options, refresh, tasks), opened by the title bar's menu button. */
	private BaseMenuBar menuBar;
	/** Takes horizontal swipes to the previous tab while the shown view lets it (setTouchable). */
	public SlidingLayout pager;
	public ImageLoader imageLoader;
	/** The placeholder shown while an image loads. */
	public Bitmap defaultImage;
	public int screenWidth;
	public int screenHeight;

	private ProgressBar progressBar;
	private LinearLayout tabBar;
	private ActionItem actionItem;
	private InnerItem innerItem;
	/**
	 * -1 until a tab is selected; SlidingLayout only swipes back while this is above 0.
	 */
	private int selectedTab = -1;
	private GalleryData listData;
	private ArrayList pageItems = new ArrayList();
	private ArrayList<Listener> reloadListeners = new ArrayList<Listener>();
	private ArrayList<AdapterUpdateCallback> resumeListeners = new ArrayList<AdapterUpdateCallback>();
	private ArrayList<ActivityResultListener> resultListeners = new ArrayList<ActivityResultListener>();
	private ContentInfo contentInfo;
	private PersonData personData;
	private CommodityDetail commodity;
	/** The map's lifecycle: pause, save, restore, destroy (CListMapView). */
	private ArrayList<MapPauser> pauseListeners = new ArrayList<MapPauser>();
	private ArrayList<StateRestorable> saveListeners = new ArrayList<StateRestorable>();
	private ArrayList<MapStateRestorer> restoreListeners = new ArrayList<MapStateRestorer>();
	private ArrayList<Refreshable> destroyListeners = new ArrayList<Refreshable>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.track(this);
		// statistical_source picks the analytics: "1" NdAnalytics on resume and pause, "2"
		// LogUtil, which also needs its session started here.
		if (getString(R.string.statistical_source).equals("2")) {
			LogUtil.startSession(this);
		}
		setContentView(R.layout.baseactivity);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		imageLoader = new ImageLoader(this);
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
		titleText = (TextView) findViewById(R.id.titletext);
		progressBar = (ProgressBar) findViewById(R.id.progress);
		tabBar = (LinearLayout) findViewById(R.id.tabbar);
		FrameLayout content = (FrameLayout) findViewById(R.id.contentlayout);
		// The pager becomes contentLayout; activity is set before it is attached so a touch never
		// finds it null.
		pager = new SlidingLayout(this, null);
		pager.activity = this;
		content.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		contentLayout = pager;

		Intent intent = getIntent();
		// A missing "ActionItem" becomes an empty item, so the title, menu and bind code never get
		// a null item.
		actionItem = (ActionItem) intent.getSerializableExtra("ActionItem");
		if (actionItem == null) {
			actionItem = new ActionItem();
		}
		innerItem = (InnerItem) intent.getSerializableExtra("InnerItem");

		// topBar and menuBar must exist before setHeader: a reload listener goes to both.
		topBar = new TopBar();
		menuBar = new BaseMenuBar(this, menuItems(), missionUrl(actionItem));
		((ViewGroup) findViewById(R.id.contentlayout).getParent()).addView(menuBar,
				new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		findViewById(R.id.topbar_menu).setOnClickListener(new MenuBarClickListener(menuBar));
		findViewById(R.id.topbar_back).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				finish();
			}
		});
		findViewById(R.id.topbar_reload).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				reload();
			}
		});
		setHeader(actionItem.title, null);

		// Subclasses stop here with the title bar, menu bar and pager built but no content bound.
		if (intent.getBooleanExtra("isExtends", false)) {
			return;
		}
		// Tabs only for a group of two or more items; a one-item group binds the item directly.
		if (innerItem != null && innerItem.group != null && innerItem.group.items.size() > 1) {
			showTabs(innerItem.group);
		} else {
			bindContent(intent, actionItem);
		}
	}

	/**
	 * Binds the view the extras call for: a form ("ApiFormShowList") → ActionView with the
	 * "ShareType"; a fetched list ("ListInfo") → the list view of item.displayType (bindList); else
	 * by the item: a list action (display types 1-19) → ListLoadTask into a LayoutRelative; a web
	 * page (url) → InnerWebView; a person page (displayType 20) → PersonDetailPageView; a product
	 * page (displayType 21) → CommodityDetailPageView; a module page (pageId/pageUrl) →
	 * ModulePageView; else a content → ContentLoadTask (first page, then ContentShowView).
	 */
	protected void bindContent(Intent intent, ActionItem item) {
		// The order of checks decides the view: form, then fetched list, then display types 1-19,
		// url, 20, 21, page, and a content last.
		Serializable form = intent.getSerializableExtra("ApiFormShowList");
		Serializable listInfo = intent.getSerializableExtra("ListInfo");
		if (form != null) {
			ActionView view = new ActionView(this);
			contentLayout.addView(view);
			view.bind(this, item, (ApiFormList) form, intent.getIntExtra("ShareType", 0));
			return;
		}
		if (listInfo != null) {
			bindList(item, (GalleryData) listInfo);
			return;
		}
		if (item.displayType > 0 && item.displayType < 20) {
			// a list (display types 1-19 pick its view): loaded, then shown in place
			cn.ralrotra.client2177676.component.LayoutRelative layout = new cn.ralrotra.client2177676.component.LayoutRelative(this);
			contentLayout.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			new unnamed.ListLoadTask(this, item, null, "", -1, innerItem, layout,
					new android.widget.RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)).execute();
			return;
		}
		// An empty url means no web page; url must not be null here, nor pageUrl below.
		if (!item.url.equals("")) {
			cn.ralrotra.client2177676.view.InnerWebView web = new cn.ralrotra.client2177676.view.InnerWebView(this);
			contentLayout.addView(web, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			web.bind(this, item);
			return;
		}
		if (item.displayType == 20) {
			cn.ralrotra.client2177676.view.PersonDetailPageView person = new cn.ralrotra.client2177676.view.PersonDetailPageView(this);
			contentLayout.addView(person, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			person.bind(this, item, new PersonData());
			cn.ralrotra.client2177676.view.PersonDetailPageView.startLoading(person, this);
			return;
		}
		if (item.displayType == 21) {
			cn.ralrotra.client2177676.view.CommodityDetailPageView product = new cn.ralrotra.client2177676.view.CommodityDetailPageView(this);
			contentLayout.addView(product, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			product.bind(this, item);
			cn.ralrotra.client2177676.view.CommodityDetailPageView.startLoading(product, this);
			return;
		}
		if (item.pageId != 0 || !item.pageUrl.equals("")) {
			final cn.ralrotra.client2177676.view.ModulePageView page = new cn.ralrotra.client2177676.view.ModulePageView(this);
			contentLayout.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			page.bind(this, item, new unnamed.PageListener());
			// the load starts after the update that bind posted, so only the loaded page's update starts its list
			cn.ralrotra.client2177676.view.ModulePageView.getPostHandler(page).post(new Runnable() {
				public void run() {
					cn.ralrotra.client2177676.view.ModulePageView.startLoading(page);
				}
			});
			return;
		}
		// a content: its first page is loaded, then ContentShowView shows it
		new ContentLoadTask(this, item).execute();
	}

	/** The content ContentShowView shows (at each load, and again on resume): it decides the options menu. */
	public void updateContentInfo(ContentInfo info) {
		contentInfo = info;
		invalidateOptionsMenu();
	}

	/** A shown content fills the options menu (share when its load succeeded, reading options, close). */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Only the first ContentShowView fills the menu.
		for (int i = 0; i < contentLayout.getChildCount(); i++) {
			if (contentLayout.getChildAt(i) instanceof ContentShowView) {
				ContentShowView view = (ContentShowView) contentLayout.getChildAt(i);
				ContentShowView.setOptionsMenu(view, menu);
				// Before the first load contentInfo is null, so share stays off.
				view.updateOptionsMenu(contentInfo != null && contentInfo.result.success);
				return true;
			}
		}
		return super.onCreateOptionsMenu(menu);
	}

	/** The list view of the item's display type, as ListLoadTask picks it, showing the fetched list. */
	private void bindList(ActionItem item, GalleryData list) {
		FrameLayout.LayoutParams fill = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// Cases 11, 12, 18 and 19 show CShakeView, which takes no list.
		switch (item.displayType) {
		case 1: {
			cn.ralrotra.client2177676.view.CListGridView view = new cn.ralrotra.client2177676.view.CListGridView(this);
			contentLayout.addView(view, fill);
			view.bind(this, item, list);
			return;
		}
		case 2: {
			cn.ralrotra.client2177676.view.CListGalleryView view = new cn.ralrotra.client2177676.view.CListGalleryView(this);
			contentLayout.addView(view, fill);
			view.bind(this, item, list);
			return;
		}
		case 3: {
			cn.ralrotra.client2177676.view.CListGridImgTxtView view = new cn.ralrotra.client2177676.view.CListGridImgTxtView(this);
			contentLayout.addView(view, fill);
			view.bind(this, item, list);
			return;
		}
		case 4: {
			cn.ralrotra.client2177676.view.CListFullView view = new cn.ralrotra.client2177676.view.CListFullView(this);
			contentLayout.addView(view, fill);
			view.bind(this, item, list);
			return;
		}
		case 10:
			// The map list only when config_map_list is "1"; otherwise type 10 falls through to
			// CListView.
			if (getString(R.string.config_map_list).equals("1")) {
				cn.ralrotra.client2177676.view.CListMapView view = new cn.ralrotra.client2177676.view.CListMapView(this);
				contentLayout.addView(view, fill);
				view.bind(this, list);
				return;
			}
			break;
		case 11:
		case 12:
		case 18:
		case 19: {
			cn.ralrotra.client2177676.view.CShakeView view = new cn.ralrotra.client2177676.view.CShakeView(this);
			contentLayout.addView(view, fill);
			view.bind(this, item);
			return;
		}
		}
		// 5, 6, 10 without the map, and the rest
		cn.ralrotra.client2177676.view.CListView view = new cn.ralrotra.client2177676.view.CListView(this);
		contentLayout.addView(view, fill);
		view.bind(this, item, list);
	}

	/** One tab per item of the group; the tab of the item this screen was opened with is selected. */
	private void showTabs(ItemList group) {
		findViewById(R.id.tabscroll).setVisibility(View.VISIBLE);
		tabBar.setVisibility(View.VISIBLE);
		int selected = 0;
		for (int i = 0; i < group.items.size(); i++) {
			ActionItem item = group.items.get(i);
			TextView tab = new TextView(this);
			tab.setText(item.title);
			tab.setPadding(20, 12, 20, 12);
			tab.setOnClickListener(new TabClickListener(this, i));
			tabBar.addView(tab);
			// The tab matching both zid and actionId is selected; with several matches the last
			// wins, with none the first.
			if (item.zid == actionItem.zid && item.actionId == actionItem.actionId) {
				selected = i;
			}
		}
		// With tabs, this is what binds the first content.
		selectTab(selected, true);
	}

	/** Shows the tab at position; with load, its item's view replaces the content. */
	public void selectTab(int position, boolean load) {
		// Ignored when there is no group or the position is out of range.
		if (innerItem == null || innerItem.group == null || position < 0 || position >= tabBar.getChildCount()) {
			return;
		}
		for (int i = 0; i < tabBar.getChildCount(); i++) {
			((TextView) tabBar.getChildAt(i)).setTextColor(getResources().getColor(
					i == position ? R.color.label_selected : R.color.label_unselected));
		}
		selectedTab = position;
		if (load) {
			ActionItem item = innerItem.group.items.get(position);
			// The old view's reload, resume and result listeners are dropped with it, so they no
			// longer run for a removed view.
			contentLayout.removeAllViews();
			reloadListeners.clear();
			resumeListeners.clear();
			resultListeners.clear();
			topBar.setOnReload(null);
			setHeader(item.title, null);
			// An empty intent: a tab never binds a form or a fetched list, only by its item.
			bindContent(new Intent(), item);
		}
	}

	/** Title bar text; a reload listener, when given, is what the refresh entries run. */
	public void setHeader(String title, Listener reload) {
		titleText.setText(title);
		// A null reload keeps the current listener; only selectTab clears it.
		if (reload != null) {
			topBar.setOnReload(reload);
		}
	}

	/** The page of a list this screen shows now: each list view hands on every page it merges. */
	public void showPage(GalleryData data) {
		listData = data;
	}

	/** The person page this screen shows now (PersonDetailPageView, at each display and on resume). */
	public void showPersonData(PersonData data) {
		personData = data;
	}

	/** The product page this screen shows now (CommodityDetailPageView, at each display and on resume). */
	public void showCommodity(CommodityDetail detail) {
		commodity = detail;
	}

	/** A shown page hands on its list data (none for a module page) and the menu entries it offers. */
	public void submit(GalleryData data, ArrayList items) {
		listData = data;
		pageItems = items;
	}

	public static void setProgressShown(BaseActivity activity, boolean shown) {
		activity.progressBar.setVisibility(shown ? View.VISIBLE : View.GONE);
		if (shown) {
			// Each time the bar is shown it restarts from 0.
			activity.progressBar.setProgress(0);
		}
	}

	public static void incrementProgress(BaseActivity activity, int increment) {
		activity.progressBar.incrementProgressBy(increment);
	}

	public void addListener(Listener listener) {
		reloadListeners.add(listener);
	}

	public void addListener(AdapterUpdateCallback listener) {
		resumeListeners.add(listener);
	}

	public void addListener(ActivityResultListener listener) {
		resultListeners.add(listener);
	}

	public void addListener(MapPauser listener) {
		pauseListeners.add(listener);
	}

	public void addListener(StateRestorable listener) {
		saveListeners.add(listener);
	}

	public void addListener(MapStateRestorer listener) {
		restoreListeners.add(listener);
	}

	public void addListener(Refreshable listener) {
		destroyListeners.add(listener);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Each loop runs over a copy, so a listener can register another while it is called.
		for (StateRestorable listener : new ArrayList<StateRestorable>(saveListeners)) {
			listener.restoreInstanceState(outState);
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		for (MapStateRestorer listener : new ArrayList<MapStateRestorer>(restoreListeners)) {
			listener.restoreState(savedInstanceState);
		}
	}

	@Override
	protected void onDestroy() {
		// Destroy listeners run before super.onDestroy.
		for (Refreshable listener : new ArrayList<Refreshable>(destroyListeners)) {
			listener.refresh();
		}
		super.onDestroy();
	}

	/** The title bar's reload: the view's reload listener, else every registered one. */
	private void reload() {
		// The view's own reload listener replaces the registered ones, never runs alongside them.
		if (topBar.reloadListener != null) {
			topBar.reloadListener.onReload();
			return;
		}
		for (Listener listener : new ArrayList<Listener>(reloadListeners)) {
			listener.onReload();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (getString(R.string.statistical_source).equals("1")) {
			NdAnalytics.onStartSession(this);
		} else if (getString(R.string.statistical_source).equals("2")) {
			LogUtil.resumeSession(this);
		}
		for (AdapterUpdateCallback listener : new ArrayList<AdapterUpdateCallback>(resumeListeners)) {
			listener.onHostResume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The menu bar is closed on pause, so it is not open on return.
		menuBar.hide();
		if (getString(R.string.statistical_source).equals("1")) {
			NdAnalytics.onStopSession(this);
		} else if (getString(R.string.statistical_source).equals("2")) {
			LogUtil.pauseSession(this);
		}
		for (MapPauser listener : new ArrayList<MapPauser>(pauseListeners)) {
			listener.pause();
		}
	}

	/**
	 * An action opened for result 60234 tells this screen what to do next, as in HtmlModeActivity:
	 * 1 close, 6 close and pass 2 on, 7 home, 8 home reloaded, 2 reload. Other requests go to the
	 * views' result listeners.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results of 60234 never reach the views' listeners; unknown codes are ignored.
		if (requestCode == 60234) {
			switch (resultCode) {
			case 1:
				finish();
				break;
			case 6:
				// 2 is what a BaseActivity that opened this screen for 60234 treats as reload.
				setResult(2);
				finish();
				break;
			case 7: {
				Intent intent = new Intent(this, main.class);
				// CLEAR_TOP finishes the screens above main; with SINGLE_TOP the running main is
				// reused.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				break;
			}
			case 8: {
				// Without SINGLE_TOP, CLEAR_TOP recreates main, which then gets the RELOAD extra.
				Intent intent = new Intent(this, main.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("RELOAD", true);
				startActivity(intent);
				break;
			}
			case 2:
				reload();
				break;
			}
			return;
		}
		for (ActivityResultListener listener : new ArrayList<ActivityResultListener>(resultListeners)) {
			listener.onActivityResult(requestCode, resultCode, data);
		}
	}

	/** The fixed entries of the menu bar: home, options, refresh, tasks. */
	private static ArrayList<ActionItem> menuItems() {
		ArrayList<ActionItem> items = new ArrayList<ActionItem>();
		// The order of the types is the order of the entries.
		int[] types = { 100, 101, 102, 105 };
		for (int type : types) {
			ActionItem item = new ActionItem();
			item.menuType = type;
			items.add(item);
		}
		return items;
	}

	/** The tasks of this screen's action: its result on the server. */
	private String missionUrl(ActionItem item) {
		// E.g. actionId 5 and zid 9 give base + "/action/Result.<ext>?ActionID=5&ZID=9", then the
		// common params, "&SourceID=..." when set, then item.params as is.
		return LoginSession.getBaseUrl(this, item.hostId) + "/action/Result." + LoginSession.pageExtension + "?ActionID="
				+ item.actionId + "&ZID=" + item.zid + LoginSession.getCommonParams(this)
				+ (item.sourceId != null ? "&SourceID=" + item.sourceId : "") + item.params;
	}

	public class TopBar {
		Listener reloadListener;

		public void setOnReload(Listener listener) {
			reloadListener = listener;
			// Keeps the menu bar's refresh running the same listener as the title bar's reload.
			menuBar.setOnReload(listener);
		}
	}

	/**
	 * The content frame. While touchable (the shown view allows it), a swipe to the right goes to
	 * the previous tab.
	 */
	public static class SlidingLayout extends FrameLayout {
		BaseActivity activity;
		private boolean touchable = true;
		private float downX;

		public SlidingLayout(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		public void setTouchable(boolean touchable) {
			this.touchable = touchable;
		}

		@Override
		public boolean onInterceptTouchEvent(MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// downX is kept from the down event for the move and up checks below.
				downX = event.getX();
			} else if (event.getAction() == MotionEvent.ACTION_MOVE && touchable && activity.selectedTab > 0
					&& event.getX() - downX > getWidth() / 3) {
				return true;
			}
			return super.onInterceptTouchEvent(event);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Same test at release: goes back one tab.
			if (event.getAction() == MotionEvent.ACTION_UP && touchable && activity.selectedTab > 0
					&& event.getX() - downX > getWidth() / 3) {
				activity.selectTab(activity.selectedTab - 1, true);
				return true;
			}
			// Always consumes, so the frame keeps getting the rest of a gesture it took.
			return true;
		}
	}
}
