package cn.ralrotra.client2177676.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client2177676.BaseActivity;
import cn.ralrotra.client2177676.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ApiResult;
import unnamed.ChoiceClickListener;
import unnamed.DataLoader;
import unnamed.GalleryData;
import unnamed.ListLoadMoreListener;
import unnamed.ListReloadListener;
import unnamed.ListScrollListener;
import unnamed.ListUpdater;
import unnamed.LogUtil;

/**
 * The full list: microblog and product rows of content pages (CListFullViewAdapter) or rows of
 * gallery items (CListFullAdapter), paged: a "more" row while pages remain, and the next page
 * loaded when the list is scrolled to its end (the "more" row shows its loading bar meanwhile).
 */
public class CListFullView extends LinearLayout {

	private BaseActivity activity;
	private ActionItem request;
	private GalleryData data;
	private ListView listView;
	private Handler handler = new Handler();
	private Runnable loader;
	private ProgressDialog progressDialog;
	private ArrayList pageItems = new ArrayList();
	private ArrayList galleryItems = new ArrayList();
	/**
	 * Pages count from 1.
	 */
	private int pageIndex = 1;
	/**
	 * -1 means no first visible row has been recorded yet. reload() resets it to this value.
	 */
	private int lastFirstItem = -1;
	private boolean loading;
	/** True when the next page that comes in replaces the rows (page 1), false when it is appended. */
	private boolean refresh = true;
	/** Cleared after each fetch. */
	private boolean firstLoad = true;
	private boolean footerIdle = true;

	public CListFullView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		listView = new ListView(context);
		addView(listView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Shows the first page, already fetched (ListLoadTask, or the screen's "ListInfo"). */
	public void bind(BaseActivity activity, ActionItem item, GalleryData data) {
		this.activity = activity;
		// the view's own copy: a row's link changes it
		this.request = item.copy();
		this.data = data;
		this.loader = new DataLoader(this);
		listView.setOnScrollListener(new ListScrollListener(this));
		activity.addListener(new ListLoadMoreListener(this));
		activity.addListener(new ListReloadListener(this));
		// The first page is merged right away on the calling thread, not posted.
		new ListUpdater(this).run();
	}

	/** The failure's choices: its actions, then "retry" unless the result leaves it out. */
	public void showActions(ApiResult result) {
		// The progress dialog closes before the choices show.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		// There are the actions, plus Retry at the end unless showBack, and no Close entry. For
		// example, 2 actions give 3 choices.
		int count = result.showBack ? result.actions.size() : result.actions.size() + 1;
		CharSequence[] choices = new CharSequence[count];
		for (int i = 0; i < result.actions.size(); i++) {
			choices[i] = result.actions.get(i).title;
		}
		if (!result.showBack) {
			choices[count - 1] = activity.getString(R.string.retry);
		}
		try {
			new AlertDialog.Builder(activity).setTitle(result.title).setIcon(R.drawable.message)
					.setItems(choices, new ChoiceClickListener(this, result, choices)).show();
		} catch (Exception e) {
		}
	}

	public static BaseActivity getActivity(CListFullView view) {
		return view.activity;
	}

	public static GalleryData getData(CListFullView view) {
		return view.data;
	}

	public static void setData(CListFullView view, GalleryData data) {
		view.data = data;
	}

	/** The content pages shown (with a trailing ListSection "more" row). */
	public static ArrayList getPageItems(CListFullView view) {
		return view.pageItems;
	}

	/** The gallery items shown (with a trailing SectionHeaderItem "more" row). */
	public static ArrayList getGalleryItems(CListFullView view) {
		return view.galleryItems;
	}

	public static ListView getListView(CListFullView view) {
		return view.listView;
	}

	public static boolean isLoading(CListFullView view) {
		return view.loading;
	}

	public static void setLoading(CListFullView view, boolean loading) {
		view.loading = loading;
	}

	public static Handler getHandler(CListFullView view) {
		return view.handler;
	}

	public static Runnable getLoader(CListFullView view) {
		return view.loader;
	}

	public static int getPageIndex(CListFullView view) {
		return view.pageIndex;
	}

	public static void setPageIndex(CListFullView view, int pageIndex) {
		view.pageIndex = pageIndex;
	}

	/** Moves on to the next page, whose rows are appended. */
	public static void nextPage(CListFullView view) {
		// The next page's rows are appended. reload() brings back page 1 in replace mode.
		view.pageIndex++;
		view.refresh = false;
	}

	public static int getPageCount(CListFullView view) {
		return view.data.pager.pageCount;
	}

	/** The loader's last argument: whether a cached copy may answer (never, for a list that pages). */
	public static boolean useCache(CListFullView view) {
		return false;
	}

	/** The list request (the loader's second argument). */
	/** The list request; a row's link replaces its url. */
	public static ActionItem getRequest(CListFullView view) {
		return view.request;
	}

	public static int getLastFirstItem(CListFullView view) {
		return view.lastFirstItem;
	}

	public static void setLastFirstItem(CListFullView view, int firstItem) {
		view.lastFirstItem = firstItem;
	}

	/** False while the "more" row shows its loading bar (ListScrollListener swaps it). */
	public static void setFooterIdle(CListFullView view, boolean idle) {
		view.footerIdle = idle;
	}

	public static boolean isRefresh(CListFullView view) {
		return view.refresh;
	}

	public static void setFirstLoad(CListFullView view, boolean firstLoad) {
		view.firstLoad = firstLoad;
	}

	public static void setRefresh(CListFullView view, boolean refresh) {
		view.refresh = refresh;
	}

	public static void showProgress(CListFullView view) {
		view.progressDialog = LogUtil.showProgress(view.activity, null, view.activity.getString(R.string.loading_message), true);
	}

	/** A page came in: the updater merges it on the UI thread. */
	public static void postUpdate(CListFullView view) {
		// The loader runs off the UI thread, so the merge is posted to the handler made with the
		// view.
		view.handler.post(new ListUpdater(view));
	}

	/** The end of a load: the "more" row back to idle, the progress closed, the page handed to the screen. */
	public static void finishLoading(CListFullView view) {
		setFooterIdle(view, true);
		if (view.progressDialog != null) {
			view.progressDialog.dismiss();
			view.progressDialog = null;
		}
		// The screen is handed the data of the last fetch.
		view.activity.showPage(view.data);
	}

	/** Reloads the list from its first page. */
	public static void reload(CListFullView view) {
		// All three are reset before the thread starts, so the coming page replaces the rows and
		// the scroll check starts afresh.
		view.pageIndex = 1;
		view.refresh = true;
		view.lastFirstItem = -1;
		// The same loader runs on a new thread for each reload.
		new Thread(view.loader).start();
	}
}
