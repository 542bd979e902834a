package cn.ralrotra.client2177676.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.ralrotra.client2177676.BaseActivity;
import cn.ralrotra.client2177676.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ApiResult;
import unnamed.GalleryData;
import unnamed.GalleryHandler;
import unnamed.GalleryItemClickListener;
import unnamed.GalleryItemsDialogListener;
import unnamed.GalleryLoader;
import unnamed.GalleryRefreshCallback;
import unnamed.GallerySelectionListener2;
import unnamed.GalleryTextAdapter;
import unnamed.GalleryUpdateCallback;
import unnamed.GalleryUpdater;

/**
 * The gallery list (display type 2): a carousel of content pages (GalleryAdapter: product rows
 * with price and struck-through original price, or large-image rows; a tap opens the page's
 * default action) or of gallery items (GalleryImageAdapter: a tap reloads the list with the item's
 * id), the list's actions as tabs above it, and the next page loaded when the last loaded entry
 * is selected.
 */
public class CListGalleryView extends LinearLayout {
	public Handler handler = new GalleryHandler(this);

	private BaseActivity activity;
	private ActionItem request;
	private GalleryData data;
	private GridView tabGrid;
	private Gallery gallery;
	private ProgressDialog progressDialog;
	private Runnable loader;
	private ArrayList pages = new ArrayList();
	private ArrayList items = new ArrayList();
	private ArrayList actions = new ArrayList();
	/**
	 * Pages are counted from 1. A refresh or a load of type 1 puts it back to 1, and nextPage
	 * moves it on.
	 */
	private int pageIndex = 1;
	private int imageWidth;
	private int imageHeight;
	private int itemWidth;
	private int itemHeight;
	private int selectedIndex = 0;
	private int loadType;
	private boolean loading;
	/** The lists are rebuilt by the next load (page 1), appended to otherwise. */
	private boolean refresh = true;
	/** Cleared after each fetch. */
	private boolean firstLoad = true;

	public CListGalleryView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		tabGrid = new GridView(context);
		tabGrid.setVisibility(View.GONE);
		addView(tabGrid, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		gallery = new Gallery(context);
		addView(gallery, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Shows the first page, already fetched (ListLoadTask, or the screen's "ListInfo"). */
	public void bind(BaseActivity activity, ActionItem item, GalleryData data) {
		this.activity = activity;
		// the view's own copy: an entry's id changes it
		this.request = item.copy();
		this.data = data;
		this.loader = new GalleryLoader(this);
		// Row images are a square three fifths of the screen width, and cells a square third of
		// it, both by integer division. A 720 px screen gives 432 px images and 240 px cells.
		imageWidth = activity.screenWidth * 3 / 5;
		imageHeight = imageWidth;
		itemWidth = activity.screenWidth / 3;
		itemHeight = itemWidth;
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.loading_message));
		// Back dismisses the spinner, but nothing here stops the loader thread, so its page is
		// still merged when it arrives.
		progressDialog.setCancelable(true);
		gallery.setOnItemClickListener(new GalleryItemClickListener(this));
		gallery.setOnItemSelectedListener(new GallerySelectionListener2(this, data));
		activity.addListener(new GalleryRefreshCallback(this));
		activity.topBar.setOnReload(new GalleryUpdateCallback(this));
		// Runs the merge synchronously, not through the handler, and last, so every field set
		// above is in place for the first page.
		new GalleryUpdater(this).run();
	}

	/** The list's actions as tabs (built while both lists are empty). */
	public void showHeader(ArrayList actions) {
		this.actions = actions;
		// At least one column, so an empty action list still gives the grid a valid count. The
		// strip is hidden then.
		tabGrid.setNumColumns(Math.max(actions.size(), 1));
		tabGrid.setAdapter(new GalleryTextAdapter(this, actions));
		tabGrid.setVisibility(actions.size() > 0 ? View.VISIBLE : View.GONE);
	}

	/** Updates the tabs once entries are shown. */
	public static void updateHeader(CListGalleryView view, ArrayList actions) {
		view.showHeader(actions);
	}

	/** The failure's choices: its actions, then "retry" unless the result leaves it out. */
	public void showResultDialog(BaseActivity context, ApiResult result) {
		// Cleared first, so a later selection of the last entry, or a retry, may start a load
		// again.
		loading = false;
		// One slot per action, plus one for retry unless showBack is set. Two actions without
		// showBack give three choices, with retry at index 2. The listener gets the same array to
		// tell them apart.
		int count = result.showBack ? result.actions.size() : result.actions.size() + 1;
		CharSequence[] choices = new CharSequence[count];
		for (int i = 0; i < result.actions.size(); i++) {
			choices[i] = result.actions.get(i).title;
		}
		if (!result.showBack) {
			choices[count - 1] = context.getString(R.string.retry);
		}
		// Any exception while building or showing the dialog is dropped. Loading is already
		// cleared, so the view stays usable.
		try {
			new AlertDialog.Builder(context).setTitle(result.message).setIcon(R.drawable.message)
					.setItems(choices, new GalleryItemsDialogListener(this, result, context, choices)).show();
		} catch (Exception e) {
		}
	}

	public static BaseActivity getActivity(CListGalleryView view) {
		return view.activity;
	}

	public static GalleryData getData(CListGalleryView view) {
		return view.data;
	}

	public static void setData(CListGalleryView view, GalleryData data) {
		view.data = data;
	}

	/** The content pages shown. */
	public static ArrayList getPages(CListGalleryView view) {
		return view.pages;
	}

	/** The gallery items shown. */
	public static ArrayList getItems(CListGalleryView view) {
		return view.items;
	}

	public static Gallery getGallery(CListGalleryView view) {
		return view.gallery;
	}

	/** The side of a row's image. */
	public static int getImageWidth(CListGalleryView view) {
		return view.imageWidth;
	}

	public static int getImageHeight(CListGalleryView view) {
		return view.imageHeight;
	}

	/** The size of an image cell. */
	public static int getItemWidth(CListGalleryView view) {
		return view.itemWidth;
	}

	public static int getItemHeight(CListGalleryView view) {
		return view.itemHeight;
	}

	public static Runnable getLoader(CListGalleryView view) {
		return view.loader;
	}

	public static ProgressDialog getProgressDialog(CListGalleryView view) {
		return view.progressDialog;
	}

	public static void setProgressDialog(CListGalleryView view, ProgressDialog dialog) {
		view.progressDialog = dialog;
	}

	/** The page shown last (or being loaded). */
	public static int getPageIndex(CListGalleryView view) {
		return view.pageIndex;
	}

	public static int getPageCount(CListGalleryView view) {
		return view.data.pager.pageCount;
	}

	public static void nextPage(CListGalleryView view) {
		view.pageIndex++;
	}

	/** The list request. */
	public static ActionItem getRequest(CListGalleryView view) {
		return view.request;
	}

	/** Whether the loader may take a cached copy: never for a list that pages. */
	public static boolean useCache(CListGalleryView view) {
		return false;
	}

	public static boolean isLoading(CListGalleryView view) {
		return view.loading;
	}

	public static void setLoading(CListGalleryView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isRefresh(CListGalleryView view) {
		return view.refresh;
	}

	public static void setRefresh(CListGalleryView view, boolean refresh) {
		view.refresh = refresh;
	}

	public static void setFirstLoad(CListGalleryView view, boolean firstLoad) {
		view.firstLoad = firstLoad;
	}

	/** Load type 1: a new list (an entry's id), shown from its first page in place of the old one. */
	public static void setLoadType(CListGalleryView view, int type) {
		view.loadType = type;
		// Other types only record the type and leave the page index and refresh flag as they are.
		if (type == 1) {
			view.pageIndex = 1;
			view.refresh = true;
		}
	}

	/** The highlighted tab. */
	public static int getSelectedIndex(CListGalleryView view) {
		return view.selectedIndex;
	}

	/** A tab was tapped: its action is the list shown from now on. */
	public static void selectAction(CListGalleryView view, ActionItem action) {
		// ArrayList.indexOf compares with equals, so an action not among the current tabs gives
		// -1.
		view.selectedIndex = view.actions.indexOf(action);
		// The view's own copy, as in bind, so a later id set on the request leaves the tab's
		// action as it is.
		view.request = action.copy();
		// No adapter exists until the tabs have been shown once.
		if (view.tabGrid.getAdapter() != null) {
			((GalleryTextAdapter) view.tabGrid.getAdapter()).notifyDataSetChanged();
		}
	}

	/** Reloads the list from its first page. */
	public static void refreshItems(CListGalleryView view) {
		view.pageIndex = 1;
		view.refresh = true;
		// The spinner shows on the calling thread before the worker starts, and the loader then
		// runs off that thread.
		view.progressDialog.show();
		new Thread(view.loader).start();
	}

	/** A page came in: the updater merges it on the UI thread. */
	public static void postUpdate(CListGalleryView view) {
		view.handler.post(new GalleryUpdater(view));
	}
}
