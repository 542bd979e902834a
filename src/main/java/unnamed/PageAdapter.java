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
	Context context;
	final ModulePageLayout layout;
	private LayoutInflater inflater;
	private ArrayList items;
	ModuleConfig theme;
	private int textColor;

	public PageAdapter(ModulePageLayout layout, Context context,
			ArrayList items, ModuleConfig config) {
		super();
		this.layout = layout; 
		this.context = context;
		this.items = items;
		this.theme = config;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return this.items.size();
	}

	/**
	 * Returns the raw list element. The list is untyped, so callers cast it.
	 */
	public Object getItem(int position) {
		return this.items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/** One kind of row per card type (text, discussion, detail, default), so a row is recycled only for its own kind. */
	public int getViewTypeCount() {
		return 4;
	}

	public int getItemViewType(int position) {
		ModuleEntry entry = (ModuleEntry) this.items.get(position);
		return entry == null || entry.card == null || entry.card.type < 1 || entry.card.type > 3 ? 0 : entry.card.type;
	}

	/**
	 * Builds one row per card type: 1 is text, 2 is discussion, 3 is detail, and anything else is
	 * default. Each type has its own holder class on the tag.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		CardHolder cardHolder;
		DefaultHolder defaultHolder;
		TextHolder textHolder;
		ThreeTextHolder detailHolder;
		View view = convertView;

		ModuleEntry entry = (ModuleEntry) this.items.get(position);
		// A null item or a null card returns the recycled view unchanged, which may be null or
		// still show another row's content.
		if(entry == null)
			return view;
		if (entry.card == null)
			return view;
		switch (entry.card.type) {
		case 1:
			// A view is rebuilt only when none is recycled or it has no tag. The cast below
			// is safe: getItemViewType hands back only a view of the same card type.
			if (view == null || view.getTag() == null) {
				view = inflater.inflate(R.layout.page_text_item, null);
				textHolder = new TextHolder(this);
				textHolder.timeView = ((TextView) view.findViewById(R.id.timeline));
				textHolder.titleView = ((TextView) view.findViewById(R.id.title));
				textHolder.imageView = ((ImageView) view.findViewById(R.id.img));
	        	// Styles are applied when the view is inflated. For styles 8 and 9 the
	        	// alternating colour is set again on every bind, at the end.
	        	textColor = ModulePageLayout.applyItemStyle(this.layout, view, theme.backgroundStyle);
				textHolder.timeView.setTextColor(textColor);
				textHolder.titleView.setTextColor(textColor);
				if (theme.backgroundStyle > 7) {
					if (theme.backgroundStyle == 8) {
						if (position % 2 == 0) {
							view.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).evenRowColor);
						} else {
							view.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).oddRowColor);
						}
					} else if (theme.backgroundStyle == 9) {
						if (position % 2 == 0) {
							view.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).evenRowColorAlt);
						} else {
							view.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).oddRowColorAlt);
						}
					}
				}
				view.setTag(textHolder);
			} else {
				textHolder = (TextHolder) view.getTag();
			}
			// Empty strings clear the text, so a recycled row shows none of its old text. text
			// and title must not be null.
			if (!entry.text.equals(""))
				textHolder.timeView.setText(entry.text);
			else
				textHolder.timeView.setText("");
			if (!entry.title.equals(""))
				textHolder.titleView.setText(Html.fromHtml(entry.title));
			else
				textHolder.titleView.setText("");
			String imageUrl = "";
			// This test is always false inside case 1, so imageUrl is always the item's own
			// imageUrl.
			if (entry.card.type == 2 && entry.card.discussion != null
					&& entry.imageUrl.equals("")) {
				if ((entry.card.discussion.quote != null)
						&& (!entry.card.discussion.quote.imageUrl.equals("")))
					imageUrl = entry.card.discussion.quote.imageUrl;
			} else {
				imageUrl = entry.imageUrl;
			}
			if (!imageUrl.equals("")) {
				// The image is requested at the content width less 20 dp of margin.
				int imageWidth = ModulePageLayout.getContentWidth(this.layout) - BitmapUtil.dipToPx(this.context, 20);
				ModulePageLayout.getImageLoader(this.layout).loadImage(
						this.context, LogUtil.buildImageUrl(this.context,
								imageUrl, imageWidth, 0),
								textHolder.imageView, ModulePageLayout.getDefaultImage(this.layout), 0, 0,
								null, 0);
			} else {
				textHolder.imageView.setTag(null);
				textHolder.imageView.setImageDrawable(null);
			}
			break;
		case 2:
			if (view == null || view.getTag() == null) {
				cardHolder = new CardHolder(this);
				view = inflater.inflate(R.layout.page_discuss_card, null);
				cardHolder.iconView = ((ImageView) view
						.findViewById(R.id.DiscussIcon));
				cardHolder.imageView = ((ImageView) view
						.findViewById(R.id.DiscussImageView));
				cardHolder.userView = ((TextView) view.findViewById(R.id.DiscussUser));
				cardHolder.titleView = ((TextView) view.findViewById(R.id.DiscussTitle));
				cardHolder.descView = ((TextView) view.findViewById(R.id.DiscussDesc));
				cardHolder.hitsView = ((TextView) view.findViewById(R.id.DiscussHits));
				cardHolder.answersView = ((TextView) view.findViewById(R.id.DiscussAnswers));
				cardHolder.quoteLayout = ((RelativeLayout) view
						.findViewById(R.id.CardQuoteLayout));
				cardHolder.quoteNameView = ((TextView) view.findViewById(R.id.QuoteNameText));
				cardHolder.quoteTextView = ((TextView) view.findViewById(R.id.QuoteDescText));
				cardHolder.quoteImageView = ((ImageView) view.findViewById(R.id.QuoteImage));
	        	textColor = ModulePageLayout.applyItemStyle(this.layout, view, theme.backgroundStyle);
				cardHolder.userView.setTextColor(textColor);
				cardHolder.titleView.setTextColor(textColor);
				cardHolder.descView.setTextColor(textColor);
				cardHolder.hitsView.setTextColor(textColor);
				cardHolder.answersView.setTextColor(textColor);
				cardHolder.quoteNameView.setTextColor(textColor);
				cardHolder.quoteTextView.setTextColor(textColor);

				if (theme.backgroundStyle > 7) {
					if (theme.backgroundStyle == 8) {
						if (position % 2 == 0) {
							view.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).evenRowColor);
						} else {
							view.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).oddRowColor);
						}
					} else if (theme.backgroundStyle == 9) {
						if (position % 2 == 0) {
							view.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).evenRowColorAlt);
						} else {
							view.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).oddRowColorAlt);
						}
					}
				}
				view.setTag(cardHolder);
			} else {
				cardHolder = (CardHolder) view.getTag();
			}
			// The discussion card assumes card.discussion and its string fields are non-null.
			if (!entry.card.discussion.userName.equals(""))
				cardHolder.userView.setText(Html.fromHtml(entry.card.discussion.userName));
			else
				cardHolder.userView.setText("");
			if (!entry.card.discussion.title.equals(""))
				cardHolder.titleView.setText(Html.fromHtml(entry.card.discussion.title));
			else
				cardHolder.titleView.setText("");
			if (!entry.card.discussion.description.equals(""))
				cardHolder.descView.setText(Html.fromHtml(entry.card.discussion.description));
			else
				cardHolder.descView.setText("");
			// The hit count and answer count are appended directly to their label strings.
			cardHolder.hitsView.setText(this.context.getString(R.string.hits_label)
					+ entry.card.discussion.hits);
			cardHolder.answersView.setText(this.context.getString(R.string.answers_label)
					+ entry.card.discussion.answers);
			if (!entry.card.discussion.iconUrl.equals(""))
				ModulePageLayout.getImageLoader(this.layout).loadImage(
						this.context, entry.card.discussion.iconUrl,
								cardHolder.iconView, ModulePageLayout.getDefaultImage(this.layout), 0, 0, null, 0);
			else {
				cardHolder.iconView.setTag(null);
				cardHolder.iconView.setImageDrawable(null);
			}
			// A quote hides the main image and shows the quote block. Without one, the main image
			// is used instead. Visibility is set on every bind so recycled rows stay right.
			if (entry.card.discussion.quote != null) {
				cardHolder.quoteLayout.setVisibility(View.VISIBLE);
				cardHolder.imageView.setVisibility(View.GONE);
				cardHolder.quoteNameView.setText("@" + entry.card.discussion.quote.name + ":");
				cardHolder.quoteTextView.setText(entry.card.discussion.quote.text);
				if (!entry.card.discussion.quote.imageUrl.equals("")) {
					cardHolder.quoteImageView.setVisibility(View.VISIBLE);
					// Quote and main images are requested 150 dp wide.
					int imageWidth = BitmapUtil.dipToPx(this.context, 150);
					ModulePageLayout.getImageLoader(this.layout).loadImage(
							this.context, LogUtil
									.buildImageUrl(this.context, entry.card.discussion.quote.imageUrl,
											imageWidth, 0),
									cardHolder.quoteImageView, ModulePageLayout.getDefaultImage(this.layout), 0, 0, null, 0);

					cardHolder.quoteImageView.setClickable(true);
					cardHolder.quoteImageView.setOnClickListener(new ImageClickListener(this,
							entry));
				} else {
					cardHolder.quoteImageView.setVisibility(View.GONE);
				}

			} else {
				cardHolder.quoteLayout.setVisibility(View.GONE);
				if (!entry.card.discussion.imageUrl.equals("")) {
					cardHolder.imageView.setVisibility(View.VISIBLE);
					int imageWidth = BitmapUtil.dipToPx(this.context, 150);
					ModulePageLayout.getImageLoader(this.layout).loadImage(
							this.context, LogUtil
									.buildImageUrl(this.context,
											entry.card.discussion.imageUrl, imageWidth, 0),
									cardHolder.imageView, ModulePageLayout.getDefaultImage(this.layout), 0, 0, null, 0);

					cardHolder.imageView.setClickable(true);
					cardHolder.imageView.setOnClickListener(new ImageClickListener2(this,
							entry));
				} else {
					cardHolder.imageView.setVisibility(View.GONE);
				}
			}
			break;
		case 3:
			if (view == null || view.getTag() == null) {
				detailHolder = new ThreeTextHolder(this);
				view = inflater.inflate(R.layout.page_three_text_item, null);
				detailHolder.leftTopView = ((TextView) view.findViewById(R.id.text_left_top));
				detailHolder.imageView = ((ImageView) view.findViewById(R.id.text_right_img));
				detailHolder.leftBottomView = ((TextView) view.findViewById(R.id.text_left_bot));
				detailHolder.rightView = ((TextView) view.findViewById(R.id.text_right));

	        	textColor = ModulePageLayout.applyItemStyle(this.layout, view, theme.backgroundStyle);
				detailHolder.leftTopView.setTextColor(textColor);
				detailHolder.leftBottomView.setTextColor(textColor);
				detailHolder.rightView.setTextColor(textColor);

				if (theme.backgroundStyle > 7) {
					if (theme.backgroundStyle == 8) {
						if (position % 2 == 0) {
							view.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).evenRowColor);
						} else {
							view.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).oddRowColor);
						}
					} else if (theme.backgroundStyle == 9) {
						if (position % 2 == 0) {
							view.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).evenRowColorAlt);
						} else {
							view.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).oddRowColorAlt);
						}
					}
				}
				view.setTag(detailHolder);
			} else {
				detailHolder = (ThreeTextHolder) view.getTag();
			}
			if (!entry.card.detail.caption.equals(""))
				detailHolder.leftTopView.setText(entry.card.detail.caption);
			else
				detailHolder.leftTopView.setText("");
			if (!entry.card.detail.title.equals(""))
				detailHolder.leftBottomView.setText(entry.card.detail.title);
			else
				detailHolder.leftBottomView.setText("");
			if (!entry.card.detail.note.equals(""))
				detailHolder.rightView.setText(entry.card.detail.note);
			else
				detailHolder.rightView.setText("");
			// With no detail image, a recycled row drops its old image and click listener.
			if (!entry.card.detail.imageUrl.equals("")) {
				int contentWidth = ModulePageLayout.getContentWidth(this.layout);
				// This scales the content width, already in pixels, by 3/2 and then by density.
				// For example, 320 px at density 2 gives 480 dp, which becomes 960 px.
				int imageWidth = BitmapUtil.dipToPx(this.context, (float) (contentWidth * 3 / 2));
				ModulePageLayout.getImageLoader(this.layout).loadImage(
						this.context, LogUtil
								.buildImageUrl(this.context, entry.card.detail.imageUrl,
										imageWidth, 0),
								detailHolder.imageView, ModulePageLayout.getDefaultImage(this.layout), 0, 0, null, 0);

				detailHolder.imageView.setClickable(true);
				detailHolder.imageView.setOnClickListener(new ImageClickListener3(this,
						entry));
			} else {
				detailHolder.imageView.setTag(null);
				detailHolder.imageView.setImageDrawable(null);
				detailHolder.imageView.setOnClickListener(null);
				detailHolder.imageView.setClickable(false);
			}
			break;
		default:
			if (view == null || view.getTag() == null) {
				view = inflater.inflate(R.layout.page_default_item, null);
				defaultHolder = new DefaultHolder(this);
				defaultHolder.contentView = ((TextView) view.findViewById(R.id.content));
				defaultHolder.imageView = ((ImageView) view.findViewById(R.id.qrcode));

	        	textColor = ModulePageLayout.applyItemStyle(this.layout, view, theme.backgroundStyle);
				defaultHolder.contentView.setTextColor(textColor);
				if (theme.backgroundStyle > 7) {
					if (theme.backgroundStyle == 8) {
						if (position % 2 == 0) {
							view.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).evenRowColor);
						} else {
							view.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).oddRowColor);
						}
					} else if (theme.backgroundStyle == 9) {
						if (position % 2 == 0) {
							view.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).evenRowColorAlt);
						} else {
							view.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).oddRowColorAlt);
						}
					}
				}
				view.setTag(defaultHolder);
			} else {
				defaultHolder = (DefaultHolder) view.getTag();
			}
			if (!entry.text.equals("")) {
				defaultHolder.contentView.setVisibility(View.VISIBLE);
				defaultHolder.contentView.setText(entry.text);
			} else {
				defaultHolder.contentView.setVisibility(View.GONE);
			}
			if (!entry.imageUrl.equals("")) {
				defaultHolder.imageView.setVisibility(View.VISIBLE);
        		// The width comes from scaling the item's imageSize to the content width, and it
        		// is passed to both the URL resize and the loader.
        		int imageWidth = BitmapUtil.scaleToWidth(ModulePageLayout.getContentWidth(this.layout),
        				entry.imageSize,true);			
				ModulePageLayout.getImageLoader(this.layout).loadImage(
						this.context, LogUtil
								.buildImageUrl(this.context,
										entry.imageUrl, imageWidth, 0),
								defaultHolder.imageView, ModulePageLayout.getDefaultImage(this.layout), imageWidth, 0, null, 0);

			} else {
				defaultHolder.imageView.setVisibility(View.GONE);
			}
			break;
		}
		
		// Every row gets new touch and click listeners on each bind, bound to the current position
		// and item, and for styles 8 and 9 the colour of the position's parity.
		if (view != null) {
			if (theme.backgroundStyle == 8)
				view.setBackgroundColor(position % 2 == 0 ? ModulePageLayout.getColorScheme(this.layout).evenRowColor : ModulePageLayout.getColorScheme(this.layout).oddRowColor);
			else if (theme.backgroundStyle == 9)
				view.setBackgroundColor(position % 2 == 0 ? ModulePageLayout.getColorScheme(this.layout).evenRowColorAlt : ModulePageLayout.getColorScheme(this.layout).oddRowColorAlt);
			view.setClickable(true);
			view.setOnTouchListener(new RowTouchListener(this,position));
			view.setOnClickListener(new RowClickListener(this,entry));
		}
		return view;
	}

}
