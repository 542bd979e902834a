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
  final main activity;
  Context context;
  private ArrayList items;
  private LayoutInflater inflater;

  public ItemAdapter(main parammain, Context paramContext, ArrayList paramArrayList)
  {
    this.activity = parammain;
    this.context = paramContext;
    this.items = paramArrayList;
    this.inflater = ((LayoutInflater)paramContext.getSystemService("layout_inflater"));
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ActionItem localActionItem = (ActionItem)this.items.get(paramInt);
    ItemViewHolder4 localItemViewHolder4;
    if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof ItemViewHolder4)))
    {
      localItemViewHolder4 = (ItemViewHolder4)paramView.getTag();
    }
    else
    {
      localItemViewHolder4 = new ItemViewHolder4(this);
      paramView = this.inflater.inflate(R.layout.home_item, null);
      localItemViewHolder4.icon = ((ImageView)paramView.findViewById(R.id.row_image));
      localItemViewHolder4.label = ((TextView)paramView.findViewById(R.id.row_text));
      paramView.setTag(localItemViewHolder4);
    }
    if (paramInt != this.items.size() - 1)
    {
      DisplayMetrics localDisplayMetrics = new DisplayMetrics();
      this.activity.getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
      String str2 = localActionItem.iconUrl;

      // pick the icon size that matches the screen density
      String str1;
      if (localDisplayMetrics.density == 0.75D)
        str1 = str2.replace("32x32", "48x48");
      else if (localDisplayMetrics.density == 1.0D)
        str1 = str2.replace("32x32", "64x64");
      else if (localDisplayMetrics.density == 1.5D)
        str1 = str2.replace("32x32", "96x96");
      else if (localDisplayMetrics.density == 2.0D)
        str1 = str2.replace("32x32", "128x128");
      else
        str1 = str2.replace("32x32", "64x64");
      this.activity.imageLoader.loadImage(this.context, LogUtil.buildImageUrl(this.context, str1, 0, 0), localItemViewHolder4.icon, null, 0, 0, null, 0);
      localItemViewHolder4.label.setText(localActionItem.title);
      paramView.setOnClickListener(new ItemOpenListener2(this, localActionItem));
    }
    else
    {
      localItemViewHolder4.icon.setImageResource(R.drawable.options_icon);
      localItemViewHolder4.label.setText(this.activity.getResources().getString(R.string.options_title));
      paramView.setOnClickListener(new OpenOptionListListener(this));
    }
    return paramView;
  }
}
