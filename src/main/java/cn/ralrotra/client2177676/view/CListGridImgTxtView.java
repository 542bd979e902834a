package cn.ralrotra.client2177676.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.ralrotra.client2177676.BaseActivity;
import cn.ralrotra.client2177676.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ApiResult;
import unnamed.ChannelChoiceListener;
import unnamed.GalleryData;
import unnamed.GridScrollListener;
import unnamed.ItemLoadCallback;
import unnamed.LoadResultTask;
import unnamed.LoadTask;
import unnamed.RefreshCallback;
import unnamed.TabAdapter;

/**
 * The image+text grid (display type 3): cells of content pages with their picture and title
 * (GridImageTextAdapter, a tap opens the page's default action) or of gallery items
 * (GridImageAdapter2, a tap reloads the grid with the item's id), the list's actions as tabs
 * above it (TabAdapter), and the next page loaded when the grid is scrolled to its end.
 */
public class CListGridImgTxtView extends LinearLayout {
	/** Cells in a row. */
	private static final int COLUMNS = 2;

	private BaseActivity activity;
	private ActionItem request;
	private GalleryData pageData;
	private GridView tabGrid;
	private GridView grid;
	private ProgressDialog progressDialog;
	/**
	 * Created with the view, so it posts to the looper of the thread that built it. postUpdate
	 * relies on that being the UI thread.
	 */
	private Handler handler = new Handler();
	private Runnable loader;
	private ArrayList imageItems = new ArrayList();
	private ArrayList gridItems = new ArrayList();
	private ArrayList actions = new ArrayList();
	private int pageIndex = 1;
	/**
	 * -1 means no load has started yet, so any first visible position, 0 included, differs from
	 * it.
	 */
	private int lastPosition = -1;
	private int selectedIndex = 0;
	private boolean loading;
	/** The lists are rebuilt by the next load (page 1), appended to otherwise. */
	private boolean refreshing = true;
	/** Cleared after each fetch. */
	private boolean firstLoad = true;

	public CListGridImgTxtView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		tabGrid = new GridView(context);
		tabGrid.setVisibility(View.GONE);
		addView(tabGrid, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		grid = new GridView(context);
		// Two columns that share the width under the GridView's default stretch mode. No column
		// width is set here.
		grid.setNumColumns(COLUMNS);
		addView(grid, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Shows the first page, already fetched (ListLoadTask, or the screen's "ListInfo"). */
	public void bind(BaseActivity activity, ActionItem item, GalleryData data) {
		this.activity = activity;
		// the view's own copy: a cell's id or a tab changes it
		this.request = item.copy();
		this.pageData = data;
		this.loader = new LoadTask(this);
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.loading_message));
		// Back dismisses the spinner, but the loader thread keeps running and its page is still
		// merged.
		progressDialog.setCancelable(true);
		grid.setOnScrollListener(new GridScrollListener(this));
		activity.addListener(new ItemLoadCallback(this));
		activity.topBar.setOnReload(new RefreshCallback(this));
		// Merges the already fetched first page synchronously, after the listeners and the loader
		// above exist.
		new LoadResultTask(this).run();
	}

	/** The list's actions as tabs (built while both lists are empty). */
	public void setActions(ArrayList actions) {
		this.actions = actions;
		// At least one column even with no actions. The strip is hidden then.
		tabGrid.setNumColumns(Math.max(actions.size(), 1));
		tabGrid.setAdapter(new TabAdapter(this, actions));
		tabGrid.setVisibility(actions.size() > 0 ? View.VISIBLE : View.GONE);
	}

	/** Updates the tabs once cells are shown. */
	public static void setCurrentActions(CListGridImgTxtView view, ArrayList actions) {
		view.setActions(actions);
	}

	/** The failure's choices: its actions, then "retry" unless the result leaves it out. */
	public void showApiResult(BaseActivity context, ApiResult result) {
		// Cleared so that scrolling to the end, or the retry choice, can start a load again.
		loading = false;
		// Actions come first, then retry in the last slot unless showBack is set. One action
		// without showBack gives two choices, with retry at index 1.
		int count = result.showBack ? result.actions.size() : result.actions.size() + 1;
		CharSequence[] choices = new CharSequence[count];
		for (int i = 0; i < result.actions.size(); i++) {
			choices[i] = result.actions.get(i).title;
		}
		if (!result.showBack) {
			choices[count - 1] = context.getString(R.string.retry);
		}
		// An exception while showing is dropped, and the grid stays as it was with loading
		// cleared.
		try {
			new AlertDialog.Builder(context).setTitle(result.message).setIcon(R.drawable.message)
					.setItems(choices, new ChannelChoiceListener(this, result, context, choices)).show();
		} catch (Exception e) {
		}
	}

	public static BaseActivity getActivity(CListGridImgTxtView view) {
		return view.activity;
	}

	public static GalleryData getPageData(CListGridImgTxtView view) {
		return view.pageData;
	}

	public static void setPageData(CListGridImgTxtView view, GalleryData data) {
		view.pageData = data;
	}

	/** The content pages shown. */
	public static ArrayList getImageItems(CListGridImgTxtView view) {
		return view.imageItems;
	}

	/** The gallery items shown. */
	public static ArrayList getGridItems(CListGridImgTxtView view) {
		return view.gridItems;
	}

	public static GridView getGrid(CListGridImgTxtView view) {
		return view.grid;
	}

	public static Handler getHandler(CListGridImgTxtView view) {
		return view.handler;
	}

	public static Runnable getLoadRunnable(CListGridImgTxtView view) {
		return view.loader;
	}

	public static ProgressDialog getProgressDialog(CListGridImgTxtView view) {
		return view.progressDialog;
	}

	/** The page shown last (or being loaded). */
	public static int getPageIndex(CListGridImgTxtView view) {
		return view.pageIndex;
	}

	public static int getPageCount(CListGridImgTxtView view) {
		return view.pageData.pager.pageCount;
	}

	/** Whether the loader may take a cached copy: never for a list that pages. */
	public static boolean useCache(CListGridImgTxtView view) {
		return false;
	}

	/** The list request. */
	public static ActionItem getRequest(CListGridImgTxtView view) {
		return view.request;
	}

	/** The last firstVisibleItem that started a page load. */
	public static int getLastPosition(CListGridImgTxtView view) {
		return view.lastPosition;
	}

	public static void setLastPosition(CListGridImgTxtView view, int position) {
		view.lastPosition = position;
	}

	public static boolean isLoading(CListGridImgTxtView view) {
		return view.loading;
	}

	public static void setLoading(CListGridImgTxtView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isRefreshing(CListGridImgTxtView view) {
		return view.refreshing;
	}

	public static void setRefreshing(CListGridImgTxtView view, boolean refreshing) {
		view.refreshing = refreshing;
	}

	public static void setFirstLoad(CListGridImgTxtView view, boolean firstLoad) {
		view.firstLoad = firstLoad;
	}

	/** Moves on to the next page. */
	public static void nextPage(CListGridImgTxtView view) {
		view.pageIndex++;
	}

	/** A page came in: the result task merges it on the UI thread. */
	public static void postUpdate(CListGridImgTxtView view) {
		view.handler.post(new LoadResultTask(view));
	}

	/** Reloads the grid from its first page. */
	public static void refreshData(CListGridImgTxtView view) {
		view.pageIndex = 1;
		view.refreshing = true;
		// Forgotten, so the first scroll to the end of the reloaded grid is not taken as already
		// loaded.
		view.lastPosition = -1;
		// Shown on the calling thread before the worker starts.
		view.progressDialog.show();
		new Thread(view.loader).start();
	}

	/** The highlighted tab. */
	public static int getSelectedIndex(CListGridImgTxtView view) {
		return view.selectedIndex;
	}

	/** A tab was tapped: its action is the list shown from now on. */
	public static void selectAction(CListGridImgTxtView view, ActionItem action) {
		// indexOf uses equals, so this is -1 when the action is not among the current tabs.
		view.selectedIndex = view.actions.indexOf(action);
		view.request = action.copy();
		// There is no adapter until setActions has run.
		if (view.tabGrid.getAdapter() != null) {
			((TabAdapter) view.tabGrid.getAdapter()).notifyDataSetChanged();
		}
	}
}
