/*
 * Binds ModuleEntry items to list rows with an optional icon, a title, a publish time and a view
 * name. A row is inflated only when no tagged view can be reused. At inflation, its text colour
 * and optional top border come from the page styling, and its views are cached in an
 * ItemViewHolder2 tag. Every bind then sets the alternating row colour, icon, texts and fresh
 * listeners for that position.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2177676.component.ModulePageLayout;
import cn.ralrotra.client2177676.R;

import java.util.ArrayList;

public final class ModuleListAdapter extends BaseAdapter {
    /**
     * Package-private so the row's touch listener can reapply the page styling and colour scheme
     * after a press; it reads config for the background style.
     */
    final ModulePageLayout layout;
    Context context;
    ModuleConfig config;
    private ArrayList items;
    private LayoutInflater inflater;
    /**
     * Side of the square icon in pixels: 32, 64 or 96 dp for icon sizes 1 to 3, and 96 dp for any
     * other value, including 0.
     */
    private int imageSize;

    public ModuleListAdapter(ModulePageLayout layout, Context context,
                             ArrayList items,
                             ModuleConfig config) {
        this.layout = layout;
        this.items = items;
        this.context = context;
        this.inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        this.config = config;

        switch (config.iconSize) {
            case 1:
                this.imageSize = BitmapUtil.dipToPx(this.context, 32.0F);
                break;
            case 2:
                this.imageSize = BitmapUtil.dipToPx(this.context, 64.0F);
                break;
            case 3:
                this.imageSize = BitmapUtil.dipToPx(this.context, 96.0F);
                break;
            default:
                this.imageSize = BitmapUtil.dipToPx(this.context, 96.0F);
        }

    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ModuleEntry entry = (ModuleEntry) this.items.get(position);
        ItemViewHolder2 holder;
        // A recycled view is reused only if it carries a tag; one without a tag is replaced by a
        // new inflation.
        if ((convertView != null) && (convertView.getTag() != null)) {
            holder = (ItemViewHolder2) convertView.getTag();
        } else {
            convertView = this.inflater.inflate(R.layout.contents_list_item, null);
            holder = new ItemViewHolder2(this, (byte) 0);
            holder.titleView = ((TextView) convertView.findViewById(R.id.contentTitle));
            holder.iconView = ((ImageView) convertView.findViewById(R.id.contentIcon));
            holder.nameView = ((TextView) convertView.findViewById(R.id.contentViewName));
            holder.timeView = ((TextView) convertView.findViewById(R.id.contentPublishTime));
            // applyItemStyle styles the new row and returns the text colour used for all three
            // texts. It runs only at inflation, so recycled rows keep this styling.
            int textColor = ModulePageLayout.applyItemStyle(this.layout, convertView, this.config.backgroundStyle);
            holder.titleView.setTextColor(textColor);
            holder.timeView.setTextColor(textColor);
            holder.nameView.setTextColor(textColor);
            // Border style 1 uses the scheme's border colour and any other non-zero value the
            // alternate colour. rootView is assigned only here, so it stays unset when there is no
            // border.
            if (this.config.borderStyle != 0) {
                holder.rootView = convertView.findViewById(R.id.topBorder);
                holder.rootView.setVisibility(View.VISIBLE);
                if (this.config.borderStyle == 1)
                    holder.rootView.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).borderColor);
                else
                    holder.rootView.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).borderColorAlt);
            }
            convertView.setTag(holder);
        }
        // styles 8 and 9 alternate the row colours
        if (this.config.backgroundStyle > 7) {
            if (this.config.backgroundStyle == 8) {
                // Row parity comes from the position of each bind, so a recycled view takes the
                // colour of its new position.
                if (position % 2 == 0)
                    convertView.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).evenRowColor);
                else
                    convertView.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).oddRowColor);
            } else if (this.config.backgroundStyle == 9) {
                // Style 9 follows the same parity rule with the alternate pair; for example,
                // position 4 gets evenRowColorAlt.
                if (position % 2 == 0)
                    convertView.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).evenRowColorAlt);
                else
                    convertView.setBackgroundColor(ModulePageLayout.getColorScheme(this.layout).oddRowColorAlt);
            }
        }
        // The category area is hidden on every bind, and this adapter never fills it.
        convertView.findViewById(R.id.categoryLayout).setVisibility(View.GONE);

        // Rows without an image hide the icon. Rows with one set its visibility and size on each
        // bind, because a recycled row may have had it hidden.
        if (!entry.imageUrl.equals("")) {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.iconView.getLayoutParams().width = this.imageSize;
            holder.iconView.getLayoutParams().height = this.imageSize;
            String sizedUrl = LogUtil.buildImageUrl(this.context, entry.imageUrl, this.imageSize, this.imageSize);
            var albumArtDB = ModulePageLayout.getDefaultImage(this.layout);
            ModulePageLayout.getImageLoader(this.layout).loadImage(this.context, sizedUrl, holder.iconView,
                    albumArtDB, 0, 0, null, 0);
        } else {
            holder.iconView.setVisibility(View.GONE);
        }

        holder.titleView.setVisibility(View.VISIBLE);
        holder.titleView.setText(Html.fromHtml(entry.title));

        if ((entry.publishTime != null) && (!entry.publishTime.equals(""))) {
            holder.titleView.setMinLines(1);
            holder.timeView.setText(Html.fromHtml(entry.publishTime));
            holder.timeView.setVisibility(View.VISIBLE);
        } else {
            // Without a time, the title reserves two lines; a row with a time resets it to one.
            holder.titleView.setMinLines(2);
            holder.timeView.setVisibility(View.GONE);
        }

        // Same rule as the publish time: shown only when non-null and non-empty, and otherwise
        // hidden, so a recycled row drops the old name.
        if ((entry.viewName != null) && (!entry.viewName.equals(""))) {
            holder.nameView.setText(Html.fromHtml(entry.viewName));
            holder.nameView.setVisibility(View.VISIBLE);
        } else {
            holder.nameView.setVisibility(View.GONE);
        }

        // New touch and click listeners are made on every bind, so they carry the current position
        // and entry rather than those from the view's first use.
        convertView.setClickable(true);
        convertView.setOnTouchListener(new ItemTouchListener(this, position));
        convertView.setOnClickListener(new ItemOpenListener(this, entry));
        return convertView;
    }
}
