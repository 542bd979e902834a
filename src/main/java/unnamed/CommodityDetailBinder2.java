/*
 * Binds a parsed commodity detail to the detail page's views, implemented as a Runnable. It first
 * copies the title, shop category, image URLs, promo text, footer and item list into the page's
 * stored state. It then fills each section in turn: main image, product texts, action button, shop
 * block, promo button, agent block, item list and favorite button. Empty strings hide optional
 * fields, and buttons appear only when both button data and a matching page action exist. Click
 * listeners get this binder so they read the same view, detail and activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import cn.ralrotra.client2177676.view.CommodityDetailPageView;
import cn.ralrotra.client2177676.R;

public final class CommodityDetailBinder2 implements Runnable {
    /**
     * Page whose views and stored state are filled; the listeners created below reach it through
     * this binder.
     */
    final CommodityDetailPageView view;
    /**
     * May be null, in which case only the final show call runs.
     */
    final CommodityDetail detail;
    /**
     * Context used for image loading and size conversion.
     */
    final Activity activity;

    public CommodityDetailBinder2(CommodityDetailPageView view1, CommodityDetail detail, Activity activity1) {
        super();
        this.view = view1;
        this.detail = detail;
        this.activity = activity1;
    }

    @Override
    public final void run() {
        // shop, promo and agent are used here and below without null checks, so they must be
        // non-null whenever detail is.
        if (detail != null) {
            CommodityDetailPageView.setDetailTitle(view, detail.product.title);
            CommodityDetailPageView.setShopCategory(view, detail.shop.category);
            CommodityDetailPageView.setImageUrls(view, detail.product.imageUrls);
            CommodityDetailPageView.setPromoText(view, detail.promo.text);
            CommodityDetailPageView.setFooterInfo(view, detail.agent.footer);
            CommodityDetailPageView.setItemEntries(view, detail.items);
            if (detail.product != null) {
                // The first image URL drives the main picture; an empty first entry leaves the
                // image untouched, and the array must have at least one element.
                if (!CommodityDetailPageView.getImageUrls(view)[0].equals("")) {
                    // The image is a square of 95% of the screen width: a 1080-pixel screen gives
                    // 1080*95 = 102600, /100 = 1026 by 1026.
                    int i = CommodityDetailPageView.getActivity(view).screenWidth * 95 / 100;
                    CommodityDetailPageView.getImageView(view).getLayoutParams().width = i;
                    CommodityDetailPageView.getImageView(view).getLayoutParams().height = i;
                    // The request URL is built with that width and height, and the activity's
                    // default image is passed to the loader.
                    CommodityDetailPageView.getActivity(view).imageLoader.loadImage(activity, LogUtil.buildImageUrl(activity, CommodityDetailPageView.getImageUrls(view)[0], i, i), CommodityDetailPageView.getImageView(view), CommodityDetailPageView.getActivity(view).defaultImage, 0, 0, null, 0);
                    // Tapping the picture runs AlbumOpenListener, which reads this binder.
                    CommodityDetailPageView.getImageView(view).setOnClickListener(new AlbumOpenListener(this));
                }

                if (!detail.product.name.equals("")) {
                    CommodityDetailPageView.getNameView(view).setText(detail.product.name);
                }

                if (!detail.product.brand.equals("")) {
                    CommodityDetailPageView.getBrandView(view).setText(detail.product.brand);
                }

                if (!detail.product.summary.equals("")) {
                    CommodityDetailPageView.getSummaryView(view).setText(detail.product.summary);
                }

                if (!detail.product.price.equals("")) {
                    CommodityDetailPageView.getOriginalPriceView(view).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getOriginalPriceView(view).setText(detail.product.price);
                    // The strike-through flag shows this price crossed out.
                    CommodityDetailPageView.getOriginalPriceView(view).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    CommodityDetailPageView.getOriginalPriceView(view).setVisibility(View.GONE);
                }

                if (!detail.product.sales.equals("")) {
                    CommodityDetailPageView.getSalesView(view).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getSalesView(view).setText(detail.product.sales);
                } else {
                    CommodityDetailPageView.getSalesView(view).setVisibility(View.GONE);
                }

                if (!detail.product.stock.equals("")) {
                    CommodityDetailPageView.getStockView(view).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getStockView(view).setText(detail.product.stock);
                } else {
                    CommodityDetailPageView.getStockView(view).setVisibility(View.GONE);
                }

                if (!detail.product.notice.equals("")) {
                    CommodityDetailPageView.getNoticeView(view).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getNoticeView(view).setText(detail.product.notice);
                } else {
                    CommodityDetailPageView.getNoticeView(view).setVisibility(View.GONE);
                }

                // The action button shows only when the product carries button data and the page
                // has a product action; otherwise it is hidden.
                if (detail.product.button != null && CommodityDetailPageView.getProductAction(view) != null) {
                    if (detail.product.button.visible) {
                        CommodityDetailPageView.getButton(view).setVisibility(View.VISIBLE);
                        CommodityDetailPageView.getButton(view).setClickable(true);
                        CommodityDetailPageView.getButtonLabel(view).setText(detail.product.button.label);
                        // A selected button keeps the style-0 background and this pass wires no
                        // click listener to it.
                        if (!detail.product.button.selected) {
                            // Styles 0 to 2 pick a background; any other value keeps the current
                            // background, but the listener is still attached.
                            switch (detail.product.button.style) {
                                case 0: {
                                    CommodityDetailPageView.getButton(view).setBackgroundResource(R.drawable.commodity_button_style0);
                                    break;
                                }
                                case 1: {
                                    CommodityDetailPageView.getButton(view).setBackgroundResource(R.drawable.commodity_button_style1);
                                    break;
                                }
                                case 2: {
                                    CommodityDetailPageView.getButton(view).setBackgroundResource(R.drawable.commodity_button_style2);
                                    break;
                                }
                            }
                            CommodityDetailPageView.getButton(view).setOnClickListener(new CommodityActionListener(this));
                        } else {
                            CommodityDetailPageView.getButton(view).setBackgroundResource(R.drawable.commodity_button_style0);
                        }
                    } else {
                        CommodityDetailPageView.getButton(view).setVisibility(View.GONE);
                    }
                } else {
                    CommodityDetailPageView.getButton(view).setVisibility(View.GONE);
                }

                // An empty shop name hides the whole shop block.
                if (detail.shop.name.equals("")) {
                    CommodityDetailPageView.getShopLayout(view).setVisibility(View.GONE);
                } else {
                    CommodityDetailPageView.getShopLayout(view).setVisibility(View.VISIBLE);
                    if (!detail.shop.name.equals("")) {
                        CommodityDetailPageView.getShopNameView(view).setText(detail.shop.name);
                    }

                    if (!detail.shop.address.equals("")) {
                        CommodityDetailPageView.getShopAddressView(view).setText(detail.shop.address);
                    }

                    if (!detail.shop.phone.equals("")) {
                        CommodityDetailPageView.getShopPhoneView(view).setText(detail.shop.phone);
                    }

                    // The shop block is clickable only when the page has a shop action.
                    if (CommodityDetailPageView.getShopAction(view) != null) {
                        CommodityDetailPageView.getShopLayout(view).setOnClickListener(new CommodityInfoListener(this));
                    }
                }

                // Same rules as the product button, applied to the promo detail button with its
                // own listener.
                if (detail.promo.button != null && CommodityDetailPageView.getPromoAction(view) != null) {
                    if (detail.promo.button.visible) {
                        CommodityDetailPageView.getDetailButton(view).setVisibility(View.VISIBLE);
                        CommodityDetailPageView.getDetailButton(view).setClickable(true);
                        CommodityDetailPageView.getDetailButtonLabel(view).setText(detail.promo.button.label);
                        if (!detail.promo.button.selected) {
                            switch (detail.promo.button.style) {
                                case 0: {
                                    CommodityDetailPageView.getDetailButton(view).setBackgroundResource(R.drawable.commodity_button_style0);
                                    break;
                                }
                                case 1: {
                                    CommodityDetailPageView.getDetailButton(view).setBackgroundResource(R.drawable.commodity_button_style1);
                                    break;
                                }
                                case 2: {
                                    CommodityDetailPageView.getDetailButton(view).setBackgroundResource(R.drawable.commodity_button_style2);
                                    break;
                                }
                            }
                            CommodityDetailPageView.getDetailButton(view).setOnClickListener(new CommodityExtraListener(this));
                        } else {
                            CommodityDetailPageView.getDetailButton(view).setBackgroundResource(R.drawable.commodity_button_style0);
                        }
                    } else {
                        CommodityDetailPageView.getDetailButton(view).setVisibility(View.GONE);
                    }
                } else {
                    CommodityDetailPageView.getDetailButton(view).setVisibility(View.GONE);
                }

                // The agent block is shown only when the agent has a name.
                if (detail.agent.name.equals("")) {
                    CommodityDetailPageView.getAgentLayout(view).setVisibility(View.GONE);
                } else {
                    CommodityDetailPageView.getAgentLayout(view).setVisibility(View.VISIBLE);
                    if (!detail.agent.avatarUrl.equals("")) {
                        // The avatar view's current pixel width is passed through
                        // BitmapUtil.pxToDp and used as both sides of the requested image size.
                        int i = BitmapUtil.pxToDp((Context) activity, (float) CommodityDetailPageView.getAgentAvatar(view).getWidth());
                        CommodityDetailPageView.getActivity(view).imageLoader.loadImage(activity, LogUtil.buildImageUrl(activity, detail.agent.avatarUrl, i, i), CommodityDetailPageView.getAgentAvatar(view), CommodityDetailPageView.getActivity(view).defaultImage, 0, 0, null, 0);
                    }

                    if (!detail.agent.name.equals("")) {
                        CommodityDetailPageView.getAgentNameView(view).setText(detail.agent.name);
                    }

                    if (!detail.agent.pictureUrl.equals("")) {
                        // A picture name that matches a bundled resource is shown from it; a
                        // lookup result of 0 means no match, so the picture loads from the URL at
                        // the view's current size, with "png" and 1 passed to the loader.
                        int i = BitmapUtil.getLocalResourceId(CommodityDetailPageView.getActivity(view), detail.agent.pictureUrl);
                        if (i == 0) {
                            CommodityDetailPageView.getActivity(view).imageLoader.loadImage(activity, detail.agent.pictureUrl, CommodityDetailPageView.getAgentPicture(view), CommodityDetailPageView.getActivity(view).defaultImage, CommodityDetailPageView.getAgentPicture(view).getWidth(), CommodityDetailPageView.getAgentPicture(view).getHeight(), "png", 1);
                        } else {
                            CommodityDetailPageView.getAgentPicture(view).setImageResource(i);
                        }
                    }

                    // The agent button responds only when the page has an agent action.
                    if (CommodityDetailPageView.getAgentAction(view) != null) {
                        CommodityDetailPageView.getAgentButton(view).setOnClickListener(new CommodityFavoriteListener(this));
                    }
                }

                // The list is hidden when items are null, empty, or the first item has an empty
                // id; the adapter is built from the page and its activity, not from detail.items
                // directly.
                if (detail.items == null || detail.items.size() == 0 || ((CommodityItem) detail.items.get(0)).itemId.equals("")) {
                    CommodityDetailPageView.getItemListLayout(view).setVisibility(View.GONE);
                } else {
                    CommodityDetailPageView.getItemListLayout(view).setVisibility(View.VISIBLE);
                    CommodityItemAdapter adapter = new CommodityItemAdapter(view, CommodityDetailPageView.getActivity(view));
                    CommodityDetailPageView.getItemListView(view).setAdapter(adapter);
                }

                // The favorite button is reset and wired whenever product data exists.
                CommodityDetailPageView.getFavoriteButton(view).setImageResource(R.drawable.favorite_button);
                CommodityDetailPageView.getFavoriteButton(view).setOnClickListener(new ShareClickListener3(this));
            }
        }

        // Runs on every call, including when detail is null, so the page is shown with whatever
        // data it already holds.
        CommodityDetailPageView.getActivity(view).showCommodity(CommodityDetailPageView.getPageData(view));
    }
}
