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
	private boolean loading = false;
	private Handler handler = new Handler();
	private ProgressDialog progressDialog;
	private Runnable loadTask = new CommodityHtmlLoader(this);

	private String detailTitle = "";
	private String shopCategory = "";
	private String promoText = "";
	private String footerInfo = "";
	private String[] imageUrls = new String[] { "" };
	private ArrayList itemEntries = new ArrayList();
	private ActionItem firstAction, secondAction, thirdAction, favoriteAction;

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
	private ListView itemRecycler;
	private ImageView favoriteButton;

	public CommodityDetailPageView(Context context) {
		super(context);
		inflate(context, R.layout.commoditypage, this);
	}

	public final void bind(BaseActivity baseActivity, ActionItem actionItem) {
		this.activity = baseActivity;
		this.item = actionItem;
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
		itemRecycler = (ListView) findViewById(R.id.commodity_item_list);
		favoriteButton = (ImageView) findViewById(R.id.commodity_share);

		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(activity.getString(R.string.ongoing));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);

		baseActivity.addListener(new CommodityDetailBinder(this));
		baseActivity.addListener(new CommodityDetailRefresher(this));
	}

	/** A loaded page (from the loader's thread): its actions are kept, the binder fills the views. */
	public final void setUI(BaseActivity baseActivity, CommodityDetail detail) {
		firstAction = detail.product.button == null ? null : detail.product.button.action;
		secondAction = detail.shop.action;
		thirdAction = detail.promo.button == null ? null : detail.promo.button.action;
		favoriteAction = detail.agent.action;
		loading = false;
		handler.post(new CommodityDetailBinder2(this, detail, baseActivity));
	}

	/** A failed load: its actions, and a reload, in a choice dialog. */
	public final void showActions(BaseActivity context, ApiResult r) {
		int l = r.actions.size() + 1;
		if (r.showBack == false) l++;
		CharSequence[] choices = new CharSequence[l];
		for (int i = 0; i < r.actions.size(); i++)
			choices[i] = ((ActionItem) r.actions.get(i)).title;
		if (r.showBack == false)
			choices[choices.length - 2] = context.getString(R.string.cancel);
		choices[choices.length - 1] = context.getString(R.string.more);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(R.string.posttime) + ":" + r.title);
		builder.setIcon(R.drawable.message);
		builder.setItems(choices, new ItemChoiceDialogListener(this, r, context, choices));

		try {
			builder.create().show();
		} catch (Exception e) {
		}
	}

	// Accessors used by the classes in the unnamed package.
	public static CommodityDetail setPageData(CommodityDetailPageView v, CommodityDetail data) {
		v.data = data;
		return data;
	}

	public static boolean setLoading(CommodityDetailPageView v, boolean loading) {
		v.loading = loading;
		return loading;
	}

	/** Loads the page (again), unless a load is running. */
	public static void startLoading(CommodityDetailPageView v, BaseActivity activity) {
		if (!v.loading) {
			v.progressDialog.show();
			new Thread(v.loadTask).start();
		}
	}

	public static boolean isLoading(CommodityDetailPageView v) {
		return v.loading;
	}

	public static Handler getHandler(CommodityDetailPageView v) {
		return v.handler;
	}

	public static ProgressDialog getProgressDialog(CommodityDetailPageView v) {
		return v.progressDialog;
	}

	public static Runnable getLoadRunnable(CommodityDetailPageView v) {
		return v.loadTask;
	}

	public static BaseActivity getActivity(CommodityDetailPageView v) {
		return v.activity;
	}

	public static CommodityDetail getPageData(CommodityDetailPageView v) {
		return v.data;
	}

	public static ActionItem getActionItem(CommodityDetailPageView v) {
		return v.item;
	}

	public static void setDetailTitle(CommodityDetailPageView v, String title) {
		v.detailTitle = title;
	}

	public static void setShopCategory(CommodityDetailPageView v, String category) {
		v.shopCategory = category;
	}

	public static void setPromoText(CommodityDetailPageView v, String text) {
		v.promoText = text;
	}

	public static void setFooterInfo(CommodityDetailPageView v, String footer) {
		v.footerInfo = footer;
	}

	public static void setImageUrls(CommodityDetailPageView v, String[] urls) {
		v.imageUrls = urls;
	}

	public static String[] getImageUrls(CommodityDetailPageView v) {
		return v.imageUrls;
	}

	/** The product's pictures, for the album. */
	public static String[] getPicList(CommodityDetailPageView v) {
		return v.imageUrls;
	}

	public static void setItemEntries(CommodityDetailPageView v, ArrayList entries) {
		v.itemEntries = entries;
	}

	public static ArrayList getItemList(CommodityDetailPageView v) {
		return v.itemEntries;
	}

	public static ActionItem getFirstAction(CommodityDetailPageView v) {
		return v.firstAction;
	}

	public static ActionItem getButtonHolder(CommodityDetailPageView v) {
		return v.firstAction;
	}

	public static ActionItem getSecondAction(CommodityDetailPageView v) {
		return v.secondAction;
	}

	public static ActionItem getShopTarget(CommodityDetailPageView v) {
		return v.secondAction;
	}

	public static ActionItem getThirdAction(CommodityDetailPageView v) {
		return v.thirdAction;
	}

	public static ActionItem getDetailButtonHolder(CommodityDetailPageView v) {
		return v.thirdAction;
	}

	public static ActionItem getFavoriteAction(CommodityDetailPageView v) {
		return v.favoriteAction;
	}

	public static ActionItem getAgentHolder(CommodityDetailPageView v) {
		return v.favoriteAction;
	}

	public static ImageView getImageView(CommodityDetailPageView v) {
		return v.imageView;
	}

	public static TextView getNameView(CommodityDetailPageView v) {
		return v.nameView;
	}

	public static TextView getBrandView(CommodityDetailPageView v) {
		return v.brandView;
	}

	public static TextView getSummaryView(CommodityDetailPageView v) {
		return v.summaryView;
	}

	public static TextView getOriginalPriceView(CommodityDetailPageView v) {
		return v.originalPriceView;
	}

	public static TextView getSalesView(CommodityDetailPageView v) {
		return v.salesView;
	}

	public static TextView getStockView(CommodityDetailPageView v) {
		return v.stockView;
	}

	public static TextView getNoticeView(CommodityDetailPageView v) {
		return v.noticeView;
	}

	public static View getButton(CommodityDetailPageView v) {
		return v.button;
	}

	public static TextView getButtonLabel(CommodityDetailPageView v) {
		return v.buttonLabel;
	}

	public static View getDetailButton(CommodityDetailPageView v) {
		return v.detailButton;
	}

	public static TextView getDetailButtonLabel(CommodityDetailPageView v) {
		return v.detailButtonLabel;
	}

	public static View getShopLayout(CommodityDetailPageView v) {
		return v.shopLayout;
	}

	public static TextView getShopNameView(CommodityDetailPageView v) {
		return v.shopNameView;
	}

	public static TextView getShopAddressView(CommodityDetailPageView v) {
		return v.shopAddressView;
	}

	public static TextView getShopPhoneView(CommodityDetailPageView v) {
		return v.shopPhoneView;
	}

	public static View getAgentLayout(CommodityDetailPageView v) {
		return v.agentLayout;
	}

	public static View getAgentButton(CommodityDetailPageView v) {
		return v.agentButton;
	}

	public static ImageView getAgentAvatar(CommodityDetailPageView v) {
		return v.agentAvatar;
	}

	public static TextView getAgentNameView(CommodityDetailPageView v) {
		return v.agentNameView;
	}

	public static ImageView getAgentPicture(CommodityDetailPageView v) {
		return v.agentPicture;
	}

	public static View getItemListLayout(CommodityDetailPageView v) {
		return v.itemListLayout;
	}

	public static ListView getItemRecycler(CommodityDetailPageView v) {
		return v.itemRecycler;
	}

	public static ImageView getFavoriteButton(CommodityDetailPageView v) {
		return v.favoriteButton;
	}
}
