package cn.ralrotra.client2177676.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client2177676.BaseActivity;
import cn.ralrotra.client2177676.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiResult;
import unnamed.GalleryData;
import unnamed.ListDataRefresher;
import unnamed.ListFetchTask;
import unnamed.ListItemClickListener;
import unnamed.ListLoadMoreListener2;
import unnamed.ListRefreshListener;
import unnamed.ListScrollListener2;

/**
 * The text/commodity/comment list: a paged list of content pages (CommodityListAdapter) or of
 * gallery items (CommentListAdapter), with a "more" row while pages remain, the next page loaded
 * when the list is scrolled to its end, and the list's actions as a strip above it.
 */
public class CListView extends LinearLayout {

	private BaseActivity activity;
	private ActionItem request;
	private GalleryData data;
	private ListView listView;
	private LinearLayout actionStrip;
	private HorizontalScrollView actionScroll;
	private Handler handler = new Handler();
	private Runnable loader;
	/**
	 * The content pages' rows, used for CommodityListAdapter; kept apart from the gallery items
	 * below.
	 */
	private ArrayList pages = new ArrayList();
	private ArrayList items = new ArrayList();
	/**
	 * Pages count from 1, and reload starts again from 1.
	 */
	private int pageIndex = 1;
	/**
	 * -1 matches no firstVisibleItem, since ListView positions start at 0, so the first scroll to
	 * the end can start a load.
	 */
	private int lastFirstItem = -1;
	private boolean loading;
	/** The lists are rebuilt by the next refresh (page 1), appended to otherwise. */
	private boolean clearList = true;
	/** Cleared when a fetch starts. */
	private boolean firstLoad = true;
	/** False while the footer row shows its progress bar. */
	private boolean footerIdle = true;

	public CListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		actionScroll = new HorizontalScrollView(context);
		actionStrip = new LinearLayout(context);
		actionScroll.addView(actionStrip);
		// The strip stays hidden until showActionStrip gets at least one action.
		actionScroll.setVisibility(View.GONE);
		addView(actionScroll, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		listView = new ListView(context);
		addView(listView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Shows the first page, already fetched (ListLoadTask, or the screen's "ListInfo"). */
	public void bind(BaseActivity activity, ActionItem item, GalleryData data) {
		this.activity = activity;
		// the view's own copy: a row's link may change it
		this.request = item.copy();
		this.data = data;
		this.loader = new ListFetchTask(this);
		listView.setOnScrollListener(new ListScrollListener2(this));
		activity.addListener(new ListRefreshListener(this));
		activity.addListener(new ListLoadMoreListener2(this));
		// Run here on the calling thread, not posted, because the first page is already fetched.
		new ListDataRefresher(this).run();
	}

	/** The list's actions as a strip of buttons (built while both lists are empty). */
	public void showActionStrip(ArrayList actions) {
		actionStrip.removeAllViews();
		for (int i = 0; i < actions.size(); i++) {
			final ActionItem action = (ActionItem) actions.get(i);
			Button button = new Button(getContext());
			button.setText(action.title);
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ActionLauncher.launchAction(activity, action, null);
				}
			});
			actionStrip.addView(button);
		}
		actionScroll.setVisibility(actions.size() > 0 ? View.VISIBLE : View.GONE);
	}

	/** The failure's choices: its actions, then "retry" unless the result leaves it out. */
	public void showActions(BaseActivity context, ApiResult result) {
		// With showBack set there is no retry row. Example: 2 actions without showBack give 3
		// choices, with retry at index 2.
		int count = result.showBack ? result.actions.size() : result.actions.size() + 1;
		CharSequence[] choices = new CharSequence[count];
		for (int i = 0; i < result.actions.size(); i++) {
			choices[i] = result.actions.get(i).title;
		}
		if (!result.showBack) {
			choices[count - 1] = context.getString(R.string.retry);
		}
		// show() can throw once the activity's window is gone; the dialog is then just not shown.
		try {
			new AlertDialog.Builder(context).setTitle(result.title).setIcon(R.drawable.message)
					.setItems(choices, new ListItemClickListener(this, result, context, choices)).show();
		} catch (Exception e) {
		}
	}

	/** The last firstVisibleItem that started a page load. */
	public static int getLastFirstItem(CListView view) {
		return view.lastFirstItem;
	}

	public static void setLastFirstItem(CListView view, int firstVisibleItem) {
		view.lastFirstItem = firstVisibleItem;
	}

	public static void setFooterIdle(CListView view, boolean idle) {
		view.footerIdle = idle;
	}

	/** Reloads the list from its first page. */
	public static void reload(CListView view, BaseActivity activity) {
		// All three are reset before the thread starts, so the loader sees page 1 and a list to
		// clear. A scroll to the end can then start a load again.
		view.pageIndex = 1;
		view.clearList = true;
		view.lastFirstItem = -1;
		// The loader runs off the UI thread; its rows come back through postRefresh.
		new Thread(view.loader).start();
	}

	public static void setData(CListView view, GalleryData data) {
		view.data = data;
	}

	/** Updates the action strip once rows are shown. */
	public static void updateActionStrip(CListView view, ArrayList actions) {
		view.showActionStrip(actions);
	}

	/** The page shown last (or being loaded). */
	public static int getPageIndex(CListView view) {
		return view.pageIndex;
	}

	public static void setLoading(CListView view, boolean loading) {
		view.loading = loading;
	}

	public static int getPageCount(CListView view) {
		// Valid only after bind or setData has given a GalleryData with a pager.
		return view.data.pager.pageCount;
	}

	public static void setFirstLoad(CListView view, boolean firstLoad) {
		view.firstLoad = firstLoad;
	}

	public static boolean isLoading(CListView view) {
		return view.loading;
	}

	/** Moves on to the next page, whose rows are appended. */
	public static void nextPage(CListView view) {
		// This only moves the index; the caller still has to start the loader.
		view.pageIndex++;
		view.clearList = false;
	}

	public static Runnable getLoader(CListView view) {
		return view.loader;
	}

	public static GalleryData getData(CListView view) {
		return view.data;
	}

	public static BaseActivity getActivity(CListView view) {
		return view.activity;
	}

	public static boolean isClearList(CListView view) {
		return view.clearList;
	}

	/** The content pages shown (with a trailing TextEntry "more" row). */
	public static ArrayList getPages(CListView view) {
		return view.pages;
	}

	/** The gallery items shown (with a trailing CardEntry "more" row). */
	public static ArrayList getItems(CListView view) {
		return view.items;
	}

	public static ListView getListView(CListView view) {
		return view.listView;
	}

	/** The list request. */
	public static ActionItem getRequest(CListView view) {
		return view.request;
	}

	/** Whether the loader may take a cached copy: never for a list that pages. */
	public static boolean useCache(CListView view) {
		return false;
	}

	public static Handler getHandler(CListView view) {
		return view.handler;
	}

	/** A page came in: the refresher merges it on the UI thread. */
	public static void postRefresh(CListView view) {
		// Posted because the loader calls this from its own thread, and the list views may only be
		// touched on the UI thread.
		view.handler.post(new ListDataRefresher(view));
	}
}
