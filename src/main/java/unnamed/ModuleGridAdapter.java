/*
 * Binds ModuleEntry items to grid cells. The constructor fixes one image size from the content
 * width, column count and display style. getView sizes each newly inflated cell to that size,
 * picks an image URL for the entry and hands it to the page's image loader, then shows or hides
 * the title. Cells are recycled through a ModuleViewHolder tag, so anything set only at inflation
 * (the image size and title width) is shared by every position the cell later shows.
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

public final class ModuleGridAdapter extends BaseAdapter {
    /**
     * Cell style from the caller: 0, 1 and 3 show the title unless config hides it, and 2 always
     * hides it. getView writes title text only for styles 0 and 1.
     */
    private int style = 0;
    private ArrayList items;
    private Context context;
    private LayoutInflater inflater;
    private int imageWidth;
    private int imageHeight;
    private ModuleConfig config;
    private ModulePageLayout layout;


    public ModuleGridAdapter(ModulePageLayout layout, Context context,
                             ArrayList items, int style,
                             ModuleConfig config) {
        this.layout = layout;
        this.items = items;
        this.context = context;
        this.inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        this.config = config;
        // A positive column count splits the content width: for example, 720 pixels across 3
        // columns gives 240-pixel images. A count of zero or less uses the full 720.
        if (config.columnCount > 0)
            this.imageWidth = (ModulePageLayout.getContentWidth(layout) / config.columnCount);
        else
            this.imageWidth = ModulePageLayout.getContentWidth(layout);
        // image aspect ratio chosen by the display style
        switch (config.displayStyle) {
            case 1:
                this.imageHeight = this.imageWidth;
                break;
            case 0:
            case 5:
                // The golden-ratio height: a 240-pixel width gives 240000 / 1618 = 148 after
                // integer division.
                this.imageHeight = (1000 * this.imageWidth / 1618);
                break;
            case 2:
                this.imageHeight = (3 * this.imageWidth / 4);
                break;
            case 3:
                this.imageHeight = (this.imageWidth / 2);
                break;
            case 4:
                this.imageHeight = (9 * this.imageWidth / 16);
                break;
            case 6:
                // Style 6 makes a thin strip one sixth as tall as it is wide, for example 720 wide
                // and 120 tall.
                this.imageHeight = (this.imageWidth / 6);
                break;
            case 7:
                this.imageHeight = (this.imageWidth / 3);
                break;
            // Unknown display styles fall back to 4:3, the same as style 2.
            default:
                this.imageHeight = (3 * this.imageWidth / 4);
                break;
        }
        this.style = style;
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

    /**
     * Returns the width fixed in the constructor; it never changes afterwards.
     */
    public final int getImageWidth() {
        return this.imageWidth;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ModuleViewHolder holder;
        ModuleEntry entry = (ModuleEntry) this.items.get(position);

        String url;
        // Only a freshly inflated cell gets its size and title setup, and a recycled convertView
        // keeps those values. Anything set here therefore must not depend on position.
        if (convertView == null) {
            holder = new ModuleViewHolder();
            // With a null parent, the layout_ attributes on the item file's root are not applied.
            convertView = this.inflater.inflate(R.layout.module_gird_item, null);
            holder.image = ((ImageView) convertView.findViewById(R.id.itemIcon));
            holder.image.getLayoutParams().width = this.imageWidth;
            holder.image.getLayoutParams().height = this.imageHeight;
            holder.title = ((TextView) convertView.findViewById(R.id.titleView));
            // Styles outside 0 to 3 leave the title as the layout file defines it.
            switch (this.style) {
                case 0:
                case 1:
                case 3:
                    if (this.config.hideTitle) {
                        holder.title.setVisibility(View.GONE);
                        break;
                    }

                    holder.title.setVisibility(View.VISIBLE);
                    holder.title.getLayoutParams().width = this.imageWidth;
                    break;
                case 2:
                    holder.title.setVisibility(View.GONE);
                    break;
            }

            convertView.setTag(holder);
        }

        holder = (ModuleViewHolder) convertView.getTag();

        // A type 2 link with a target, on an entry with no image of its own, borrows the target's
        // cover image, or the target's own image when there is no cover. A cover whose URL is
        // empty gives an empty URL rather than falling through to the target's image.
        if ((entry.link.type == 2) && (entry.link.target != null)
                && (entry.imageUrl.equals(""))) {
            if (entry.link.target.cover != null) {
                if (entry.link.target.cover.imageUrl.equals(""))
                    url = "";
                else
                    url = entry.link.target.cover.imageUrl;
            } else if (entry.link.target.imageUrl.equals(""))
                url = "";
            else
                url = entry.link.target.imageUrl;
        } else
            url = entry.imageUrl;


        // An empty URL loads nothing and clears the picture a recycled view showed.
        if (!url.equals("")) {
            String sizedUrl = LogUtil.buildImageUrl(this.context, url, this.imageWidth, this.imageHeight);
            var albumArtDB = ModulePageLayout.getDefaultImage(layout);
            ModulePageLayout.getImageLoader(layout).loadImage(this.context, sizedUrl, holder.image, albumArtDB, 0, 0, null, 0);
        } else {
            holder.image.setTag(null);
            holder.image.setImageDrawable(null);
        }

        // Only styles 0 and 1 with titles shown get the entry's text. An empty title hides the
        // view on each bind, so a recycled cell does not keep showing a previous entry's title.
        if ((this.style <= 1) && (!this.config.hideTitle)) {
            if (!entry.title.equals("")) {

                holder.title.setVisibility(View.VISIBLE);
                // Titles are parsed as HTML, so markup in them renders as styled text.
                holder.title.setText(Html.fromHtml(entry.title));
            } else {
                holder.title.setVisibility(View.GONE);
            }
        }


        return convertView;
    }
}
