/*
 * Turns a list of action items into rows of icon and label. Every row except the last loads its
 * item's icon at a size picked from the screen density and opens the item when clicked. The last
 * row is always replaced by a fixed options entry that opens the option list. Rows are recycled
 * through an ItemViewHolder4 kept in each row view's tag.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2177676.main;
import cn.ralrotra.client2177676.R;

import java.util.ArrayList;

public final class ItemAdapter extends BaseAdapter
{
  /**
   * OpenOptionListListener reads this to start the option list and to read the home data.
   */
  final main activity;
  /**
   * This is package-visible so that ItemOpenListener2 can launch items from it.
   */
  Context context;
  private ArrayList items;
  private LayoutInflater inflater;

  public ItemAdapter(main parammain, Context context, ArrayList items)
  {
    this.activity = parammain;
    this.context = context;
    this.items = items;
    this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  @Override
  public final int getCount()
  {
    // An empty list gives zero rows, and a list of one gives only the options row.
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    // The id is simply the position, so ids do not follow an item when the list changes.
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ActionItem item = (ActionItem)this.items.get(position);
    ItemViewHolder4 holder;
    // A recycled view is reused only if its tag is an ItemViewHolder4; otherwise a fresh row is
    // inflated and tagged.
    if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof ItemViewHolder4)))
    {
      holder = (ItemViewHolder4)convertView.getTag();
    }
    else
    {
      holder = new ItemViewHolder4(this);
      convertView = this.inflater.inflate(R.layout.home_item, null);
      holder.icon = ((ImageView)convertView.findViewById(R.id.row_image));
      holder.label = ((TextView)convertView.findViewById(R.id.row_text));
      convertView.setTag(holder);
    }
    // The item at the last position is fetched but never displayed, because that slot always shows
    // the options row.
    if (position != this.items.size() - 1)
    {
      DisplayMetrics metrics = new DisplayMetrics();
      this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
      String iconUrl = item.iconUrl;

      // pick the icon size that matches the screen density
      String sizedIconUrl;
      // Example: density 1.5 turns a URL containing "32x32" into one containing "96x96". A density
      // not listed, such as 3.0, falls back to 64x64. A URL without "32x32" is left unchanged.
      if (metrics.density == 0.75D)
        sizedIconUrl = iconUrl.replace("32x32", "48x48");
      else if (metrics.density == 1.0D)
        sizedIconUrl = iconUrl.replace("32x32", "64x64");
      else if (metrics.density == 1.5D)
        sizedIconUrl = iconUrl.replace("32x32", "96x96");
      else if (metrics.density == 2.0D)
        sizedIconUrl = iconUrl.replace("32x32", "128x128");
      else
        sizedIconUrl = iconUrl.replace("32x32", "64x64");
      // The sized URL goes through LogUtil.buildImageUrl with zero width and height before the
      // activity's image loader fetches it into the row icon.
      this.activity.imageLoader.loadImage(this.context, LogUtil.buildImageUrl(this.context, sizedIconUrl, 0, 0), holder.icon, null, 0, 0, null, 0);
      holder.label.setText(item.title);
      // A new click listener is set on every bind, so a recycled row always opens the item now
      // bound to it.
      convertView.setOnClickListener(new ItemOpenListener2(this, item));
    }
    else
    {
      holder.icon.setImageResource(R.drawable.options_icon);
      holder.label.setText(this.activity.getResources().getString(R.string.options_title));
      // The options row opens the option list instead of launching an item.
      convertView.setOnClickListener(new OpenOptionListListener(this));
    }
    return convertView;
  }
}
