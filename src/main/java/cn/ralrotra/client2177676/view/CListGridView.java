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
import unnamed.AdapterRefreshCallback;
import unnamed.ApiResult;
import unnamed.ChoiceDialogClickListener;
import unnamed.FetchDataTask;
import unnamed.GalleryData;
import unnamed.GridDataUpdateTask;
import unnamed.GridItemSelectListener;
import unnamed.LoadMoreScrollListener;
import unnamed.NoOpTouchListener;
import unnamed.ReloadCallback;
import unnamed.TextGridAdapter;

/**
 * The image grid (display type 1): square cells of content pages (CListGridImageAdapter, a tap
 * opens the page's default action) or of gallery items (GridImageAdapter, a tap reloads the grid
 * with the item's id), the list's actions as a strip of tabs above it, and the next page loaded
 * when the grid is scrolled to its end.
 */
public class CListGridView extends LinearLayout {
	/** Cells in a row; a cell is a square of the screen width divided by this. */
	private static final int COLUMNS = 3;

	private BaseActivity activity;
	private ActionItem request;
	private GalleryData data;
	private GridView tabGrid;
	private GridView grid;
	private ProgressDialog progressDialog;
	private Handler handler = new Handler();
	private Runnable loader;
	private ArrayList pages = new ArrayList();
	private ArrayList items = new ArrayList();
	private ArrayList actions = new ArrayList();
	private int pageIndex = 1;
	/**
	 * -1 means no load has started yet, so any first visible position, 0 included, differs from
	 * it.
	 */
	private int lastFirstItem = -1;
	private int itemSize;
	private int selectedIndex = 0;
	private int loadType;
	private boolean loading;
	/** The lists are rebuilt by the next load (page 1), appended to otherwise. */
	private boolean clearList = true;
	/** Cleared after each fetch. */
	private boolean firstLoad = true;

	public CListGridView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		tabGrid = new GridView(context);
		tabGrid.setVisibility(View.GONE);
		addView(tabGrid, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		grid = new GridView(context);
		grid.setNumColumns(COLUMNS);
		// No stretching: with the column width set in bind, each cell stays exactly itemSize wide,
		// and leftover pixels stay empty.
		grid.setStretchMode(GridView.NO_STRETCH);
		addView(grid, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Shows the first page, already fetched (ListLoadTask, or the screen's "ListInfo"). */
	public void bind(BaseActivity activity, ActionItem item, GalleryData data) {
		this.activity = activity;
		// the view's own copy: a cell's id changes it
		this.request = item.copy();
		this.data = data;
		this.loader = new FetchDataTask(this);
		// Integer division. A 720 px screen gives 240 px cells, and an 800 px screen gives 266 px
		// cells with 2 px unused.
		itemSize = activity.screenWidth / COLUMNS;
		grid.setColumnWidth(itemSize);
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.loading_message));
		// Back dismisses the spinner, but the loader thread keeps running and its page is still
		// merged.
		progressDialog.setCancelable(true);
		grid.setOnScrollListener(new LoadMoreScrollListener(this));
		grid.setOnItemSelectedListener(new GridItemSelectListener(this));
		grid.setOnTouchListener(new NoOpTouchListener(this));
		activity.addListener(new AdapterRefreshCallback(this));
		activity.topBar.setOnReload(new ReloadCallback(this));
		// Merges the already fetched first page synchronously, after the listeners, loader and
		// cell size above are set.
		new GridDataUpdateTask(this).run();
	}

	/** The list's actions as tabs (built while both lists are empty). */
	public void showTabs(ArrayList actions) {
		this.actions = actions;
		// At least one column even with no actions. The strip is hidden then.
		tabGrid.setNumColumns(Math.max(actions.size(), 1));
		tabGrid.setAdapter(new TextGridAdapter(this, actions));
		tabGrid.setVisibility(actions.size() > 0 ? View.VISIBLE : View.GONE);
	}

	/** The failure's choices: its actions, then "retry" unless the result leaves it out. */
	public void showActions(BaseActivity context, ApiResult result) {
		// The spinner goes first so it does not sit over the choices. Loading is cleared so a
		// retry or a scroll may load again.
		progressDialog.dismiss();
		loading = false;
		// One slot per action, plus one for retry unless showBack is set. Two actions without
		// showBack give three choices, with retry at index 2.
		int count = result.showBack ? result.actions.size() : result.actions.size() + 1;
		CharSequence[] choices = new CharSequence[count];
		for (int i = 0; i < result.actions.size(); i++) {
			choices[i] = result.actions.get(i).title;
		}
		if (!result.showBack) {
			choices[count - 1] = context.getString(R.string.retry);
		}
		// An exception while building or showing the dialog is dropped, and the grid stays as it
		// was.
		try {
			new AlertDialog.Builder(context).setTitle(result.message).setIcon(R.drawable.message)
					.setItems(choices, new ChoiceDialogClickListener(this, result, context, choices)).show();
		} catch (Exception e) {
		}
	}

	/** The last firstVisibleItem that started a page load. */
	public static int getLastFirstItem(CListGridView view) {
		return view.lastFirstItem;
	}

	public static void setLastFirstItem(CListGridView view, int firstVisibleItem) {
		view.lastFirstItem = firstVisibleItem;
	}

	public static void setClearList(CListGridView view, boolean clearList) {
		view.clearList = clearList;
	}

	public static void setData(CListGridView view, GalleryData data) {
		view.data = data;
	}

	/** Updates the tabs once cells are shown. */
	public static void updateTabs(CListGridView view, ArrayList actions) {
		// Same result as showTabs.
		view.actions = actions;
		TextGridAdapter adapter = new TextGridAdapter(view, actions);
		view.tabGrid.setNumColumns(Math.max(actions.size(), 1));
		view.tabGrid.setAdapter(adapter);
		view.tabGrid.setVisibility(actions.size() > 0 ? View.VISIBLE : View.GONE);
	}

	/** The page shown last (or being loaded). */
	public static int getPageIndex(CListGridView view) {
		return view.pageIndex;
	}

	public static void setLoading(CListGridView view, boolean loading) {
		view.loading = loading;
	}

	public static int getPageCount(CListGridView view) {
		return view.data.pager.pageCount;
	}

	public static void setFirstLoad(CListGridView view, boolean firstLoad) {
		view.firstLoad = firstLoad;
	}

	public static boolean isLoading(CListGridView view) {
		return view.loading;
	}

	/** Moves on to the next page. */
	public static void nextPage(CListGridView view) {
		view.pageIndex++;
	}

	public static ProgressDialog getProgressDialog(CListGridView view) {
		return view.progressDialog;
	}

	public static Runnable getLoader(CListGridView view) {
		return view.loader;
	}

	public static GalleryData getData(CListGridView view) {
		return view.data;
	}

	public static BaseActivity getActivity(CListGridView view) {
		return view.activity;
	}

	/** Reloads the grid from its first page. */
	public static void reload(CListGridView view) {
		view.pageIndex = 1;
		view.clearList = true;
		// Forgotten, so the first scroll to the end of the reloaded grid is not taken as already
		// loaded.
		view.lastFirstItem = -1;
		// Shown on the calling thread before the worker starts.
		view.progressDialog.show();
		new Thread(view.loader).start();
	}

	public static boolean isClearList(CListGridView view) {
		return view.clearList;
	}

	/** The content pages shown. */
	public static ArrayList getPages(CListGridView view) {
		return view.pages;
	}

	/** The gallery items shown. */
	public static ArrayList getItems(CListGridView view) {
		return view.items;
	}

	public static GridView getGrid(CListGridView view) {
		return view.grid;
	}

	/** The list request. */
	public static ActionItem getRequest(CListGridView view) {
		return view.request;
	}

	/** Whether the loader may take a cached copy: never for a list that pages. */
	public static boolean useCache(CListGridView view) {
		return false;
	}

	public static Handler getHandler(CListGridView view) {
		return view.handler;
	}

	/** A page came in: the updater merges it on the UI thread. */
	public static void postUpdate(CListGridView view) {
		view.handler.post(new GridDataUpdateTask(view));
	}

	/** The side of a square cell. */
	public static int getItemSize(CListGridView view) {
		return view.itemSize;
	}

	/** Load type 1: a new list (a cell's id), shown from its first page in place of the old one. */
	public static void setLoadType(CListGridView view, int type) {
		view.loadType = type;
		if (type == 1) {
			view.pageIndex = 1;
			view.clearList = true;
			// A new list starts over: it returns to page 1, the lists are cleared on merge, and no
			// scroll position counts as already loaded.
			view.lastFirstItem = -1;
		}
	}

	/** The highlighted tab. */
	public static int getSelectedIndex(CListGridView view) {
		return view.selectedIndex;
	}

	/** A tab was tapped: its action is the list shown from now on. */
	public static void selectAction(CListGridView view, ActionItem action) {
		// indexOf uses equals, so this is -1 when the action is not among the current tabs.
		view.selectedIndex = view.actions.indexOf(action);
		view.request = action.copy();
		// There is no adapter until the tabs have been shown once.
		if (view.tabGrid.getAdapter() != null) {
			((TextGridAdapter) view.tabGrid.getAdapter()).notifyDataSetChanged();
		}
	}
}
