/*
 * Holds the state of one product page and hands it to helper classes through static accessors.
 * bind looks up the child views of the inflated layout, builds the progress dialog and registers
 * two listeners on the activity. startLoading then shows the dialog and runs the shared loadTask
 * on a new thread. When a page arrives, setUI runs on that thread: it keeps the four actions,
 * clears loading and posts CommodityDetailBinder2 to the handler, so view changes happen on the UI
 * thread. A failed load goes to showActions, whose choice dialog is answered by
 * ItemChoiceDialogListener.
 */
package cn.ralrotra.client2177676.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client2177676.BaseActivity;
import cn.ralrotra.client2177676.R;

import unnamed.ActionItem;
import unnamed.ApiResult;
import unnamed.CommodityDetail;
import unnamed.CommodityDetailBinder;
import unnamed.CommodityDetailBinder2;
import unnamed.CommodityDetailRefresher;
import unnamed.CommodityHtmlLoader;
import unnamed.ItemChoiceDialogListener;

/**
 * A product (commodity) page: its picture (opens the album), name, brand, summary, original
 * price, sales, stock, notice, the product button (first action), the shop block (second action),
 * the promotion button (third action), the agent block (favourite action), the related items and
 * the share icon. CommodityHtmlLoader loads it on a worker thread; setUI posts
 * CommodityDetailBinder2, which fills the views.
 */
public class CommodityDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem item;
	private CommodityDetail data;
	/**
	 * Checked by startLoading to hold back a second load, and cleared by setUI when a page
	 * arrives.
	 */
	private boolean loading = false;
	/**
	 * Bound to the looper of the thread that constructs the view, which is where setUI's posts
	 * run.
	 */
	private Handler handler = new Handler();
	private ProgressDialog progressDialog;
	/**
	 * One Runnable instance, built with the view, is reused by every load; getLoadRunnable hands
	 * out this same object.
	 */
	private Runnable loadTask = new CommodityHtmlLoader(this);

	/**
	 * These texts start as empty strings rather than null, so they can be read before a page fills
	 * them.
	 */
	private String detailTitle = "";
	private String shopCategory = "";
	private String promoText = "";
	private String footerInfo = "";
	/**
	 * Holds one entry rather than none until setImageUrls replaces it, so index 0 exists from the
	 * start.
	 */
	private String[] imageUrls = new String[] { "" };
	private ArrayList itemEntries = new ArrayList();
	/**
	 * Filled by setUI from each page; the product and promotion actions are null when the page has
	 * no such button.
	 */
	private ActionItem productAction, shopAction, promoAction, agentAction;

	private ImageView imageView;
	private TextView nameView, brandView, summaryView, originalPriceView, salesView, stockView, noticeView;
	private View button, detailButton;
	private TextView buttonLabel, detailButtonLabel;
	private View shopLayout;
	private TextView shopNameView, shopAddressView, shopPhoneView;
	private View agentLayout, agentButton;
	private ImageView agentAvatar, agentPicture;
	private TextView agentNameView;
	private View itemListLayout;
	private ListView itemListView;
	private ImageView favoriteButton;

	public CommodityDetailPageView(Context context) {
		super(context);
		// View.inflate with this as root adds the layout's views as children of this LinearLayout,
		// which is what lets bind find them by id.
		inflate(context, R.layout.commoditypage, this);
	}

	public final void bind(BaseActivity baseActivity, ActionItem actionItem) {
		this.activity = baseActivity;
		this.item = actionItem;
		// The lookups search this view's own children, so an id missing from the commoditypage
		// layout leaves its field null.
		imageView = (ImageView) findViewById(R.id.commodity_image);
		nameView = (TextView) findViewById(R.id.commodity_name);
		brandView = (TextView) findViewById(R.id.commodity_brand);
		summaryView = (TextView) findViewById(R.id.commodity_summary);
		originalPriceView = (TextView) findViewById(R.id.commodity_price);
		salesView = (TextView) findViewById(R.id.commodity_sales);
		stockView = (TextView) findViewById(R.id.commodity_stock);
		noticeView = (TextView) findViewById(R.id.commodity_notice);
		button = findViewById(R.id.commodity_button);
		buttonLabel = (TextView) findViewById(R.id.commodity_button_label);
		detailButton = findViewById(R.id.commodity_detail_button);
		detailButtonLabel = (TextView) findViewById(R.id.commodity_detail_button_label);
		shopLayout = findViewById(R.id.commodity_shop);
		shopNameView = (TextView) findViewById(R.id.commodity_shop_name);
		shopAddressView = (TextView) findViewById(R.id.commodity_shop_address);
		shopPhoneView = (TextView) findViewById(R.id.commodity_shop_phone);
		agentLayout = findViewById(R.id.commodity_agent);
		agentButton = findViewById(R.id.commodity_agent_button);
		agentAvatar = (ImageView) findViewById(R.id.commodity_agent_avatar);
		agentNameView = (TextView) findViewById(R.id.commodity_agent_name);
		agentPicture = (ImageView) findViewById(R.id.commodity_agent_picture);
		itemListLayout = findViewById(R.id.commodity_items);
		itemListView = (ListView) findViewById(R.id.commodity_item_list);
		favoriteButton = (ImageView) findViewById(R.id.commodity_share);

		// The dialog is built here, not in the constructor, because it needs the activity;
		// startLoading shows it, so bind must come first.
		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.ongoing));
		// Back or a tap outside dismisses the dialog; no cancel listener is set, so the running
		// load carries on.
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);

		// Both listeners keep a reference to this view; what they react to is decided in their own
		// classes.
		baseActivity.addListener(new CommodityDetailBinder(this));
		baseActivity.addListener(new CommodityDetailRefresher(this));
	}

	/** A loaded page (from the loader's thread): its actions are kept, the binder fills the views. */
	public final void setUI(BaseActivity baseActivity, CommodityDetail detail) {
		// A missing button yields a null action. The shop and agent actions are read straight from
		// their blocks, so those blocks must be present.
		productAction = detail.product.button == null ? null : detail.product.button.action;
		shopAction = detail.shop.action;
		promoAction = detail.promo.button == null ? null : detail.promo.button.action;
		agentAction = detail.agent.action;
		// Cleared here on the loader's thread, before the views are filled, so a new load may
		// start while the binder is still queued.
		loading = false;
		// The detail goes to the binder directly; the data field changes only through setPageData.
		handler.post(new CommodityDetailBinder2(this, detail, baseActivity));
	}

	/** A failed load: its actions, and a reload, in a choice dialog. */
	public final void showActions(BaseActivity context, ApiResult result) {
		// One slot per action plus a last one, and a second extra slot when showBack is false.
		// With two actions and showBack false, count is 4: action, action, cancel, more. With
		// showBack true it is 3: action, action, more.
		int count = result.actions.size() + 1;
		if (result.showBack == false) count++;
		CharSequence[] choices = new CharSequence[count];
		for (int i = 0; i < result.actions.size(); i++)
			choices[i] = result.actions.get(i).title;
		if (result.showBack == false)
			choices[choices.length - 2] = context.getString(R.string.cancel);
		choices[choices.length - 1] = context.getString(R.string.more);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// The title is the posttime string, a colon, then the result's title.
		builder.setTitle(context.getString(R.string.posttime) + ":" + result.title);
		builder.setIcon(R.drawable.message);
		// The listener gets the same choices array, so it can tell the entries apart by position.
		builder.setItems(choices, new ItemChoiceDialogListener(this, result, context, choices));

		// An exception from showing, such as for an activity that is already gone, is caught, and
		// the dialog is then simply not shown.
		try {
			builder.create().show();
		} catch (Exception e) {
		}
	}

	// Accessors used by the classes in the unnamed package.
	public static CommodityDetail setPageData(CommodityDetailPageView view, CommodityDetail data) {
		// Returns its argument, so a caller can store and use the page in one expression.
		view.data = data;
		return data;
	}

	public static boolean setLoading(CommodityDetailPageView view, boolean loading) {
		// Returns the value passed in, in the same way as setPageData.
		view.loading = loading;
		return loading;
	}

	/** Loads the page (again), unless a load is running. */
	public static void startLoading(CommodityDetailPageView view, BaseActivity activity) {
		// Does nothing while loading is true; the flag is changed by setLoading and setUI, not
		// here.
		if (!view.loading) {
			// The dialog is shown on the calling thread before the loader starts, so this needs
			// bind's dialog and a UI-thread caller.
			view.progressDialog.show();
			// Each load gets a new thread, and every one of them runs the same loadTask object.
			new Thread(view.loadTask).start();
		}
	}

	public static boolean isLoading(CommodityDetailPageView view) {
		return view.loading;
	}

	public static Handler getHandler(CommodityDetailPageView view) {
		return view.handler;
	}

	public static ProgressDialog getProgressDialog(CommodityDetailPageView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadRunnable(CommodityDetailPageView view) {
		return view.loadTask;
	}

	public static BaseActivity getActivity(CommodityDetailPageView view) {
		return view.activity;
	}

	public static CommodityDetail getPageData(CommodityDetailPageView view) {
		return view.data;
	}

	public static ActionItem getActionItem(CommodityDetailPageView view) {
		return view.item;
	}

	public static void setDetailTitle(CommodityDetailPageView view, String title) {
		view.detailTitle = title;
	}

	public static void setShopCategory(CommodityDetailPageView view, String category) {
		view.shopCategory = category;
	}

	public static void setPromoText(CommodityDetailPageView view, String text) {
		view.promoText = text;
	}

	public static void setFooterInfo(CommodityDetailPageView view, String footer) {
		view.footerInfo = footer;
	}

	public static void setImageUrls(CommodityDetailPageView view, String[] urls) {
		// The array reference is kept as given, and getImageUrls returns that same reference.
		view.imageUrls = urls;
	}

	public static String[] getImageUrls(CommodityDetailPageView view) {
		return view.imageUrls;
	}

	/** The product's pictures, for the album. */
	public static void setItemEntries(CommodityDetailPageView view, ArrayList entries) {
		// Replaces the list reference; the empty list set at construction is dropped.
		view.itemEntries = entries;
	}

	public static ArrayList getItemEntries(CommodityDetailPageView view) {
		return view.itemEntries;
	}

	public static ActionItem getProductAction(CommodityDetailPageView view) {
		// Null when the page had no product button.
		return view.productAction;
	}

	public static ActionItem getShopAction(CommodityDetailPageView view) {
		return view.shopAction;
	}

	public static ActionItem getPromoAction(CommodityDetailPageView view) {
		// Null when the page had no promotion button.
		return view.promoAction;
	}

	public static ActionItem getAgentAction(CommodityDetailPageView view) {
		return view.agentAction;
	}

	public static ImageView getImageView(CommodityDetailPageView view) {
		// The view accessors return null until bind has looked the views up.
		return view.imageView;
	}

	public static TextView getNameView(CommodityDetailPageView view) {
		return view.nameView;
	}

	public static TextView getBrandView(CommodityDetailPageView view) {
		return view.brandView;
	}

	public static TextView getSummaryView(CommodityDetailPageView view) {
		return view.summaryView;
	}

	public static TextView getOriginalPriceView(CommodityDetailPageView view) {
		return view.originalPriceView;
	}

	public static TextView getSalesView(CommodityDetailPageView view) {
		return view.salesView;
	}

	public static TextView getStockView(CommodityDetailPageView view) {
		return view.stockView;
	}

	public static TextView getNoticeView(CommodityDetailPageView view) {
		return view.noticeView;
	}

	public static View getButton(CommodityDetailPageView view) {
		return view.button;
	}

	public static TextView getButtonLabel(CommodityDetailPageView view) {
		return view.buttonLabel;
	}

	public static View getDetailButton(CommodityDetailPageView view) {
		return view.detailButton;
	}

	public static TextView getDetailButtonLabel(CommodityDetailPageView view) {
		return view.detailButtonLabel;
	}

	public static View getShopLayout(CommodityDetailPageView view) {
		return view.shopLayout;
	}

	public static TextView getShopNameView(CommodityDetailPageView view) {
		return view.shopNameView;
	}

	public static TextView getShopAddressView(CommodityDetailPageView view) {
		return view.shopAddressView;
	}

	public static TextView getShopPhoneView(CommodityDetailPageView view) {
		return view.shopPhoneView;
	}

	public static View getAgentLayout(CommodityDetailPageView view) {
		return view.agentLayout;
	}

	public static View getAgentButton(CommodityDetailPageView view) {
		return view.agentButton;
	}

	public static ImageView getAgentAvatar(CommodityDetailPageView view) {
		return view.agentAvatar;
	}

	public static TextView getAgentNameView(CommodityDetailPageView view) {
		return view.agentNameView;
	}

	public static ImageView getAgentPicture(CommodityDetailPageView view) {
		return view.agentPicture;
	}

	public static View getItemListLayout(CommodityDetailPageView view) {
		return view.itemListLayout;
	}

	public static ListView getItemListView(CommodityDetailPageView view) {
		return view.itemListView;
	}

	public static ImageView getFavoriteButton(CommodityDetailPageView view) {
		return view.favoriteButton;
	}
}
