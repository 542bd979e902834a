/*
 * Lists a commodity detail view's item entries, each row showing an icon and a title and launching
 * the entry's action when tapped. The entry list is fetched from the view once, in the
 * constructor. Rows are recycled through a ViewHolder kept in the row's tag. getView rebinds the
 * icon, the text and the click listener on every call, so a reused row never keeps any part of its
 * previous entry.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2177676.BaseActivity;
import cn.ralrotra.client2177676.view.CommodityDetailPageView;
import cn.ralrotra.client2177676.R;

import java.util.ArrayList;

public final class CommodityItemAdapter extends BaseAdapter {
    BaseActivity activity;
    private LayoutInflater inflater;
    private ArrayList items;

    public CommodityItemAdapter(CommodityDetailPageView c, BaseActivity a) {
        this.activity = a;
        this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = CommodityDetailPageView.getItemEntries(c);
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        // Every position reports id 0; rows are not given stable ids.
        return 0;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View adapterView = convertView;
        ItemEntry item = (ItemEntry) this.items.get(position);
        // A null entry returns the recycled view unchanged, which is null when the list passed no
        // view to reuse.
        if (item == null) {
            return adapterView;
        }
        ViewHolder holder;
        // A recycled view without a holder in its tag is treated like no view at all, and a new
        // row is inflated.
        if (adapterView == null || adapterView.getTag() == null) {
            holder = new ViewHolder(this, (byte) 0);
            adapterView = this.inflater.inflate(R.layout.commodity_item, null);
            holder.icon = (ImageView) adapterView.findViewById(R.id.commodity_icon);
            holder.title = (TextView) adapterView.findViewById(R.id.commodity_title);
            adapterView.setTag(holder);
        } else {
            holder = (ViewHolder) adapterView.getTag();
        }
        // An empty icon URL or title empties the row's icon or text, so a recycled row keeps
        // nothing of its previous item (nor gets its icon when that download ends).
        if (!item.iconUrl.equals("")) {
            // The icon is requested as a square, 96 dp on each side converted to pixels, and the
            // activity's default image is passed to the loader along with the URL.
            int iconSize = BitmapUtil.dipToPx(this.activity, 96.0f);
            this.activity.imageLoader.loadImage(this.activity, LogUtil.buildImageUrl(this.activity, item.iconUrl, iconSize, iconSize), holder.icon, this.activity.defaultImage, 0, 0, null, 0);
        } else {
            holder.icon.setTag(null);
            holder.icon.setImageDrawable(null);
        }
        if (!item.title.equals("")) {
            holder.title.setText(item.title);
        } else {
            holder.title.setText("");
        }
        // A fresh listener on each bind ties the row to its current entry and replaces the
        // listener left by the row's previous item.
        adapterView.setOnClickListener(new ItemClickListener4(this, item));
        return adapterView;
    }
}
