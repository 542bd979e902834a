/*
 * Turns a list of ModuleEntry objects into list rows, with one layout per card type. Type 1 is
 * text with an image, 2 is a discussion card with an optional quote, 3 is a detail row of three
 * texts and an image, and any other type gets a default content row. Each row is inflated once for
 * its kind, and its child views are cached in a holder stored as the view's tag. Later binds reuse
 * that holder and only reset text, images and listeners. Styling comes from
 * ModulePageLayout.applyItemStyle with the theme's backgroundStyle. Images go through the layout's
 * image loader, with URLs built by LogUtil.buildImageUrl.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2177676.R;
import cn.ralrotra.client2177676.component.ModulePageLayout;

import java.util.ArrayList;

public final class PageAdapter extends BaseAdapter {
	/**
	 * Package-visible so the image click listeners can start activities from it.
	 */
	Context context;
	/**
	 * Supplies the item style, colour scheme, content width, image loader and default image
	 * through ModulePageLayout's static helpers.
	 */
	final ModulePageLayout layout;
	private LayoutInflater inflater;
	/**
	 * The caller's list is kept as is, so later changes to it are what getCount and getView see.
	 * It may hold null entries, which still count as rows.
	 */
	private ArrayList items;
	/**
	 * Its backgroundStyle is read on every bind. Values 8 and 9 choose alternating row colours.
	 */
	ModuleConfig theme;
	/**
	 * Holds the colour that applyItemStyle last returned. It is written on each inflation and read
	 * only right after.
	 */
	private int textColor;

	public PageAdapter(ModulePageLayout pagelayout, Context paramcontext,
			ArrayList arraylist, ModuleConfig config) {
		super();
		layout = pagelayout; 
		this.context = paramcontext;
		this.items = arraylist;
		this.theme = config;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return this.items.size();
	}

	public Object getItem(int i) {
		return this.items.get(i);
	}

	/**
	 * The position serves as the id, so ids follow positions rather than items.
	 */
	public long getItemId(int i) {
		return i;
	}

	/** One kind of row per card type (text, discussion, detail, default), so a row is recycled only for its own kind. */
	public int getViewTypeCount() {
		return 4;
	}

	/**
	 * Null entries, null cards and types outside 1 to 3 all map to 0, the default kind. For
	 * example, type 2 gives 2, and type 0 or 5 gives 0. The result must stay within 0 to 3 to
	 * match getViewTypeCount, and the same grouping decides the switch in getView.
	 */
	public int getItemViewType(int i) {
		ModuleEntry entry = (ModuleEntry) this.items.get(i);
		return entry == null || entry.card == null || entry.card.type < 1 || entry.card.type > 3 ? 0 : entry.card.type;
	}

	/**
	 * Binds one row. It returns convertView unchanged for a null entry or a null card, and
	 * otherwise fills the layout for the card type and then attaches the row listeners.
	 */
	public View getView(int i, View convertView, ViewGroup parent) {
		CardHolder vHolder1;
		DefaultHolder vHolder2;
		TextHolder vHolder3;
		ThreeTextHolder vHolder4;
		View vView = convertView;

		ModuleEntry vMsgItem = (ModuleEntry) this.items.get(i);
		if(vMsgItem == null)
			return vView;
		if (vMsgItem.card == null)
			return vView;
		switch (vMsgItem.card.type) {
		// Text row: timeline text, an HTML title and one optional image.
		case 1:
			// A view is rebuilt only when none is recycled or it has no tag. The cast below
			// is safe: getItemViewType hands back only a view of the same card type.
			if (vView == null || vView.getTag() == null) {
				vView = inflater.inflate(R.layout.page_text_item, null);
				vHolder3 = new TextHolder(this);
				vHolder3.timeView = ((TextView) vView.findViewById(R.id.timeline));
				vHolder3.titleView = ((TextView) vView.findViewById(R.id.title));
				vHolder3.imageView = ((ImageView) vView.findViewById(R.id.img));
	        	// Styles are applied when the view is inflated. For styles 8 and 9 the
	        	// alternating colour is set again on every bind, at the end.
	        	textColor = ModulePageLayout.applyItemStyle(this.layout, vView, theme.backgroundStyle);
				vHolder3.timeView.setTextColor(textColor);
				vHolder3.titleView.setTextColor(textColor);
				// Style 8 uses the even and odd row colours, and style 9 uses the alternate pair.
				// For example, position 3 under style 8 gets oddRowColor, since 3 % 2 is 1. Other
				// styles above 7 set no colour here.
				if (theme.backgroundStyle > 7) {
					if (theme.backgroundStyle == 8) {
						if (i % 2 == 0) {
							vView.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).evenRowColor);
						} else {
							vView.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).oddRowColor);
						}
					} else if (theme.backgroundStyle == 9) {
						if (i % 2 == 0) {
							vView.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).evenRowColorAlt);
						} else {
							vView.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).oddRowColorAlt);
						}
					}
				}
				vView.setTag(vHolder3);
			} else {
				vHolder3 = (TextHolder) vView.getTag();
			}
			// Empty strings clear the text, so a recycled row shows none of its old text. text
			// and title must not be null.
			if (!vMsgItem.text.equals(""))
				vHolder3.timeView.setText(vMsgItem.text);
			else
				vHolder3.timeView.setText("");
			if (!vMsgItem.title.equals(""))
				vHolder3.titleView.setText(Html.fromHtml(vMsgItem.title));
			else
				vHolder3.titleView.setText("");
			String vImgUrl = "";
			if (vMsgItem.card.type == 2 && vMsgItem.card.discussion != null
					&& vMsgItem.imageUrl.equals("")) {
				if ((vMsgItem.card.discussion.quote != null)
						&& (!vMsgItem.card.discussion.quote.imageUrl.equals("")))
					vImgUrl = vMsgItem.card.discussion.quote.imageUrl;
			} else {
				vImgUrl = vMsgItem.imageUrl;
			}
			// The image is requested as wide as the content width less 20 dp, converted by
			// BitmapUtil.dipToPx.
			if (!vImgUrl.equals("")) {
				int vMaxWidth = ModulePageLayout.getContentWidth(this.layout) - BitmapUtil.dipToPx(this.context, 20);
				ModulePageLayout.getImageLoader(this.layout).loadImage(
						this.context, LogUtil.buildImageUrl(this.context,
								vImgUrl, vMaxWidth, 0),
								vHolder3.imageView, ModulePageLayout.getDefaultImage(this.layout), 0, 0,
								null, 0);
			} else {
				// Clearing both the tag and the drawable means a recycled row shows none of its
				// previous image.
				vHolder3.imageView.setTag(null);
				vHolder3.imageView.setImageDrawable(null);
			}
			break;
		// Discussion card: user, title and description as HTML, hit and answer counts, an icon,
		// and either a quote block or the discussion's own image. card.discussion must be non-null
		// here, as must its userName, title, description and iconUrl.
		case 2:
			if (vView == null || vView.getTag() == null) {
				vHolder1 = new CardHolder(this);
				vView = inflater.inflate(R.layout.page_discuss_card, null);
				vHolder1.iconView = ((ImageView) vView
						.findViewById(R.id.DiscussIcon));
				vHolder1.imageView = ((ImageView) vView
						.findViewById(R.id.DiscussImageView));
				vHolder1.userView = ((TextView) vView.findViewById(R.id.DiscussUser));
				vHolder1.titleView = ((TextView) vView.findViewById(R.id.DiscussTitle));
				vHolder1.descView = ((TextView) vView.findViewById(R.id.DiscussDesc));
				vHolder1.hitsView = ((TextView) vView.findViewById(R.id.DiscussHits));
				vHolder1.answersView = ((TextView) vView.findViewById(R.id.DiscussAnswers));
				vHolder1.quoteLayout = ((RelativeLayout) vView
						.findViewById(R.id.CardQuoteLayout));
				vHolder1.quoteNameView = ((TextView) vView.findViewById(R.id.QuoteNameText));
				vHolder1.quoteTextView = ((TextView) vView.findViewById(R.id.QuoteDescText));
				vHolder1.quoteImageView = ((ImageView) vView.findViewById(R.id.QuoteImage));
	        	textColor = ModulePageLayout.applyItemStyle(this.layout, vView, theme.backgroundStyle);
				vHolder1.userView.setTextColor(textColor);
				vHolder1.titleView.setTextColor(textColor);
				vHolder1.descView.setTextColor(textColor);
				vHolder1.hitsView.setTextColor(textColor);
				vHolder1.answersView.setTextColor(textColor);
				vHolder1.quoteNameView.setTextColor(textColor);
				vHolder1.quoteTextView.setTextColor(textColor);

				if (theme.backgroundStyle > 7) {
					if (theme.backgroundStyle == 8) {
						if (i % 2 == 0) {
							vView.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).evenRowColor);
						} else {
							vView.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).oddRowColor);
						}
					} else if (theme.backgroundStyle == 9) {
						if (i % 2 == 0) {
							vView.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).evenRowColorAlt);
						} else {
							vView.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).oddRowColorAlt);
						}
					}
				}
				vView.setTag(vHolder1);
			} else {
				vHolder1 = (CardHolder) vView.getTag();
			}
			if (!vMsgItem.card.discussion.userName.equals(""))
				vHolder1.userView.setText(Html.fromHtml(vMsgItem.card.discussion.userName));
			else
				vHolder1.userView.setText("");
			if (!vMsgItem.card.discussion.title.equals(""))
				vHolder1.titleView.setText(Html.fromHtml(vMsgItem.card.discussion.title));
			else
				vHolder1.titleView.setText("");
			if (!vMsgItem.card.discussion.description.equals(""))
				vHolder1.descView.setText(Html.fromHtml(vMsgItem.card.discussion.description));
			else
				vHolder1.descView.setText("");
			// Each count is appended to its label string. For example, a hits value of 12 puts 12
			// right after the hits label.
			vHolder1.hitsView.setText(this.context.getString(R.string.hits_label)
					+ vMsgItem.card.discussion.hits);
			vHolder1.answersView.setText(this.context.getString(R.string.answers_label)
					+ vMsgItem.card.discussion.answers);
			// The icon URL goes to the loader as given, not through buildImageUrl as the other
			// images do.
			if (!vMsgItem.card.discussion.iconUrl.equals(""))
				ModulePageLayout.getImageLoader(this.layout).loadImage(
						this.context, vMsgItem.card.discussion.iconUrl,
								vHolder1.iconView, ModulePageLayout.getDefaultImage(this.layout), 0, 0, null, 0);
			else {
				vHolder1.iconView.setTag(null);
				vHolder1.iconView.setImageDrawable(null);
			}
			// A quote hides the standalone image and fills the quote block, with the name shown as
			// "@name:". With no quote, the block is hidden and the discussion's own image is used
			// instead. Both kinds of image are requested 150 dp wide and open the viewer when
			// tapped.
			if (vMsgItem.card.discussion.quote != null) {
				vHolder1.quoteLayout.setVisibility(View.VISIBLE);
				vHolder1.imageView.setVisibility(View.GONE);
				vHolder1.quoteNameView.setText("@" + vMsgItem.card.discussion.quote.name + ":");
				vHolder1.quoteTextView.setText(vMsgItem.card.discussion.quote.text);
				if (!vMsgItem.card.discussion.quote.imageUrl.equals("")) {
					vHolder1.quoteImageView.setVisibility(View.VISIBLE);
					int imgWid = BitmapUtil.dipToPx(this.context, 150);
					ModulePageLayout.getImageLoader(this.layout).loadImage(
							this.context, LogUtil
									.buildImageUrl(this.context, vMsgItem.card.discussion.quote.imageUrl,
											imgWid, 0),
									vHolder1.quoteImageView, ModulePageLayout.getDefaultImage(this.layout), 0, 0, null, 0);

					vHolder1.quoteImageView.setClickable(true);
					vHolder1.quoteImageView.setOnClickListener(new ImageClickListener(this,
							vMsgItem));
				} else {
					vHolder1.quoteImageView.setVisibility(View.GONE);
				}

			} else {
				vHolder1.quoteLayout.setVisibility(View.GONE);
				if (!vMsgItem.card.discussion.imageUrl.equals("")) {
					vHolder1.imageView.setVisibility(View.VISIBLE);
					int imgWid = BitmapUtil.dipToPx(this.context, 150);
					ModulePageLayout.getImageLoader(this.layout).loadImage(
							this.context, LogUtil
									.buildImageUrl(this.context,
											vMsgItem.card.discussion.imageUrl, imgWid, 0),
									vHolder1.imageView, ModulePageLayout.getDefaultImage(this.layout), 0, 0, null, 0);

					vHolder1.imageView.setClickable(true);
					vHolder1.imageView.setOnClickListener(new ImageClickListener2(this,
							vMsgItem));
				} else {
					vHolder1.imageView.setVisibility(View.GONE);
				}
			}
			break;
		// Detail row: caption, title and note as plain text, plus an optional clickable image.
		// card.detail and its four strings must be non-null.
		case 3:
			if (vView == null || vView.getTag() == null) {
				vHolder4 = new ThreeTextHolder(this);
				vView = inflater.inflate(R.layout.page_three_text_item, null);
				vHolder4.leftTopView = ((TextView) vView.findViewById(R.id.text_left_top));
				vHolder4.imageView = ((ImageView) vView.findViewById(R.id.text_right_img));
				vHolder4.leftBottomView = ((TextView) vView.findViewById(R.id.text_left_bot));
				vHolder4.rightView = ((TextView) vView.findViewById(R.id.text_right));

	        	textColor = ModulePageLayout.applyItemStyle(this.layout, vView, theme.backgroundStyle);
				vHolder4.leftTopView.setTextColor(textColor);
				vHolder4.leftBottomView.setTextColor(textColor);
				vHolder4.rightView.setTextColor(textColor);

				if (theme.backgroundStyle > 7) {
					if (theme.backgroundStyle == 8) {
						if (i % 2 == 0) {
							vView.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).evenRowColor);
						} else {
							vView.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).oddRowColor);
						}
					} else if (theme.backgroundStyle == 9) {
						if (i % 2 == 0) {
							vView.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).evenRowColorAlt);
						} else {
							vView.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).oddRowColorAlt);
						}
					}
				}
				vView.setTag(vHolder4);
			} else {
				vHolder4 = (ThreeTextHolder) vView.getTag();
			}
			if (!vMsgItem.card.detail.caption.equals(""))
				vHolder4.leftTopView.setText(vMsgItem.card.detail.caption);
			else
				vHolder4.leftTopView.setText("");
			if (!vMsgItem.card.detail.title.equals(""))
				vHolder4.leftBottomView.setText(vMsgItem.card.detail.title);
			else
				vHolder4.leftBottomView.setText("");
			if (!vMsgItem.card.detail.note.equals(""))
				vHolder4.rightView.setText(vMsgItem.card.detail.note);
			else
				vHolder4.rightView.setText("");
			// With no detail image, a recycled row drops its old image and click listener.
			if (!vMsgItem.card.detail.imageUrl.equals("")) {
				// The width is the content width times 3/2 in integer arithmetic, which is then
				// passed to dipToPx as dp. For example, a width of 301 gives 903 / 2 = 451.
				int vMaxWidth = ModulePageLayout.getContentWidth(this.layout);
				int imgWid = BitmapUtil.dipToPx(this.context, (float) (vMaxWidth * 3 / 2));
				ModulePageLayout.getImageLoader(this.layout).loadImage(
						this.context, LogUtil
								.buildImageUrl(this.context, vMsgItem.card.detail.imageUrl,
										imgWid, 0),
								vHolder4.imageView, ModulePageLayout.getDefaultImage(this.layout), 0, 0, null, 0);

				vHolder4.imageView.setClickable(true);
				vHolder4.imageView.setOnClickListener(new ImageClickListener3(this,
						vMsgItem));
			} else {
				vHolder4.imageView.setTag(null);
				vHolder4.imageView.setImageDrawable(null);
				vHolder4.imageView.setOnClickListener(null);
				vHolder4.imageView.setClickable(false);
			}
			break;
		// Default row for any other card type. An empty text or image URL hides that view instead
		// of clearing it, so each bind sets visibility again.
		default:
			if (vView == null || vView.getTag() == null) {
				vView = inflater.inflate(R.layout.page_default_item, null);
				vHolder2 = new DefaultHolder(this);
				vHolder2.contentView = ((TextView) vView.findViewById(R.id.content));
				vHolder2.imageView = ((ImageView) vView.findViewById(R.id.qrcode));

	        	textColor = ModulePageLayout.applyItemStyle(this.layout, vView, theme.backgroundStyle);
				vHolder2.contentView.setTextColor(textColor);
				if (theme.backgroundStyle > 7) {
					if (theme.backgroundStyle == 8) {
						if (i % 2 == 0) {
							vView.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).evenRowColor);
						} else {
							vView.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).oddRowColor);
						}
					} else if (theme.backgroundStyle == 9) {
						if (i % 2 == 0) {
							vView.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).evenRowColorAlt);
						} else {
							vView.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).oddRowColorAlt);
						}
					}
				}
				vView.setTag(vHolder2);
			} else {
				vHolder2 = (DefaultHolder) vView.getTag();
			}
			if (!vMsgItem.text.equals("")) {
				vHolder2.contentView.setVisibility(View.VISIBLE);
				vHolder2.contentView.setText(vMsgItem.text);
			} else {
				vHolder2.contentView.setVisibility(View.GONE);
			}
			if (!vMsgItem.imageUrl.equals("")) {
				vHolder2.imageView.setVisibility(View.VISIBLE);
        		// The width from scaleToWidth, based on the content width and the entry's
        		// imageSize, is used both in the image URL and as the loader's width argument.
        		int noSysScale = BitmapUtil.scaleToWidth(ModulePageLayout.getContentWidth(this.layout),
        				vMsgItem.imageSize,true);			
				ModulePageLayout.getImageLoader(this.layout).loadImage(
						this.context, LogUtil
								.buildImageUrl(this.context,
										vMsgItem.imageUrl, noSysScale, 0),
								vHolder2.imageView, ModulePageLayout.getDefaultImage(this.layout), noSysScale, 0, null, 0);

			} else {
				vHolder2.imageView.setVisibility(View.GONE);
			}
			break;
		}
		
		// Every row gets new touch and click listeners on each bind, bound to the current position
		// and item, and for styles 8 and 9 the colour of the position's parity.
		if (vView != null) {
			// This repeats the colour set at inflation, because a recycled view may have been made
			// at a position of the other parity. For example, a view built at position 0 and
			// reused at position 5 must switch to oddRowColor.
			if (theme.backgroundStyle == 8)
				vView.setBackgroundColor(i % 2 == 0 ? ModulePageLayout.getColorScheme(this.layout).evenRowColor : ModulePageLayout.getColorScheme(this.layout).oddRowColor);
			else if (theme.backgroundStyle == 9)
				vView.setBackgroundColor(i % 2 == 0 ? ModulePageLayout.getColorScheme(this.layout).evenRowColorAlt : ModulePageLayout.getColorScheme(this.layout).oddRowColorAlt);
			vView.setClickable(true);
			vView.setOnTouchListener(new RowTouchListener(this,i));
			vView.setOnClickListener(new RowClickListener(this,vMsgItem));
		}
		return vView;
	}

}
