/*
 * Builds each row of a full list from the ContentPage entries of a CListFullView. getView picks
 * one of two layouts: product rows (detail type 2) use grid_list_item_5 with a recycled
 * ItemViewHolder3, and every other entry gets a newly inflated detail_page_11 row. Both paths fill
 * texts and images through the activity's image loader. They attach click listeners that keep a
 * reference to this adapter, so those listeners can reach its activity and list view. Section rows
 * act as a refresh trigger instead of opening an item.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2177676.BaseActivity;
import cn.ralrotra.client2177676.R;
import cn.ralrotra.client2177676.component.MyGridImageView;
import cn.ralrotra.client2177676.view.CListFullView;

import java.util.ArrayList;

public final class CListFullViewAdapter extends BaseAdapter {

    /**
     * Owning view; ItemActionClickListener uses it to remove a row and set a rebuilt adapter.
     */
    final CListFullView listView;
    private LayoutInflater inflater;
    BaseActivity activity;
    /**
     * Taken from CListFullView.getPageItems when the adapter is built; every position passed to
     * getCount, getItem and getView indexes into it.
     */
    ArrayList items;

    CListFullViewAdapter(CListFullView view, BaseActivity base) {
        super();

        listView = view;
        items = CListFullView.getPageItems(listView);
        activity = base;
        // Looked up once here, so getView can inflate layouts without another service lookup.
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // The position is the id, so ids shift whenever a row is removed and the adapter rebuilt.
        return position;
    }

    // 每个entry的层在显示到屏幕上时调用此方法创建
    public View getView(int position, View convertView, ViewGroup parent) {
        // The method returns holder, which starts as convertView and is replaced whenever a layout
        // has to be inflated.
        View holder = convertView;
        // A null entry returns convertView as it came, or an empty view when there is none to
        // reuse.
        ContentPage entry = (ContentPage) items.get(position);
        
        if (entry == null) {
            return holder != null ? holder : new View(activity);
        }
        
        // Stays true for every entry that is not a product row, which selects the plain layout
        // below; the product branch sets it false once it has bound the row.
        boolean actionable = true;
        // A missing detail or a detail type of 0 goes straight to the plain layout.
        if (entry.detail != null && entry.detail.type != 0) {
            switch (entry.detail.type) {
            case 1:
                break;
            case 2:
                // 商品项
                ItemViewHolder3 holder3;
                // A recycled row is reused only if its tag is an ItemViewHolder3. A plain row or
                // an untagged row is replaced by a new product layout, whose child views are
                // looked up once and kept in the holder.
                if (convertView == null || convertView.getTag() == null
                        || !(convertView.getTag() instanceof ItemViewHolder3)) {
                    holder3 = new ItemViewHolder3(this, (byte) 0);
                    holder = inflater.inflate(R.layout.grid_list_item_5, null);
                    holder3.iconImage = (ImageView)                 holder.findViewById(R.id.grid_list_item_5_icon);
                    holder3.arrowImage = (ImageView)                holder.findViewById(R.id.grid_list_item_5_rightarrow);
                    holder3.titleText = (TextView)                  holder.findViewById(R.id.grid_list_item_5_title);
                    holder3.subtitleText = (TextView)               holder.findViewById(R.id.grid_list_item_5_content);
                    holder3.descriptionText = (TextView)            holder.findViewById(R.id.grid_list_item_5_desc);
                    holder3.priceText = (TextView)                  holder.findViewById(R.id.grid_list_item_5_price);
                    holder3.dateText = (TextView)                  holder.findViewById(R.id.grid_list_item_5_count);
                    holder3.rootLayout = (RelativeLayout)           holder.findViewById(R.id.grid_list_item_5_root);
                    holder3.extraText = (TextView)                  holder.findViewById(R.id.grid_list_item_5_extra);
                    holder3.labelText = (TextView)                  holder.findViewById(R.id.grid_list_item_5_label);
                    holder3.thumbImage = (ImageView)                holder.findViewById(R.id.grid_list_item_5_thumb);
                    
                    // The tag is what lets the reuse check above recognise this row on a later
                    // call.
                    holder.setTag(holder3);
                } else {
                    // A reused holder still shows the previous item's values, so each field below
                    // is either set or hidden on every call.
                    holder3 = (ItemViewHolder3) convertView.getTag();
                }
                
                // 标题
                if (!entry.detail.item.title.equals("")) {
                    holder3.titleText.setVisibility(View.VISIBLE);
                    holder3.titleText.setText(Html.fromHtml(entry.detail.item.title));
                } else holder3.titleText.setVisibility(View.GONE);
                
                // 小标题
                if (!entry.detail.item.subtitle.equals("")) {
                    holder3.subtitleText.setVisibility(View.VISIBLE);
                    holder3.subtitleText.setText(Html.fromHtml(entry.detail.item.subtitle));
                } else holder3.subtitleText.setVisibility(View.GONE);
                
                // 说明
                if (!entry.detail.item.description.equals("")) {
                    holder3.descriptionText.setVisibility(View.VISIBLE);
                    holder3.descriptionText.setText(Html.fromHtml(entry.detail.item.description));
                } else holder3.descriptionText.setVisibility(View.GONE);
                
                // 价格/销售
                holder3.priceText.setText(activity.getString(R.string.pricetag) + entry.detail.item.price);
                // Price and sales are both always shown, each appended to its localized label.
                holder3.dateText.setText(activity.getString(R.string.salecount) + entry.detail.item.sales);
                
                // 图标
                if (!entry.detail.item.icon.equals("")) {
                    holder3.iconImage.setVisibility(View.VISIBLE);
                    // The icon is requested square, 32 dp converted to pixels for both sides.
                    final int ICON_SIZE = BitmapUtil.dipToPx(activity, 32.0F);
                    activity.imageLoader.loadImage(activity,
                            LogUtil.buildImageUrl(activity, entry.detail.item.icon, ICON_SIZE, ICON_SIZE),
                            holder3.iconImage, activity.defaultImage, 0, 0, null, 0);
                } else {
                    holder3.iconImage.setVisibility(View.GONE);
                }
                
                // 带有转发的内容头部
                if (entry.detail.item.repost != null) {
                    // With a repost, the root layout shows "@name:" and the repost text, and the
                    // right-side image is hidden. Without one, the root layout is hidden and the
                    // right-side image is used instead.
                    holder3.rootLayout.setVisibility(View.VISIBLE);
                    holder3.arrowImage.setVisibility(View.GONE);
                    holder3.extraText.setText("@" + entry.detail.item.repost.name + ":");
                    holder3.labelText.setText(entry.detail.item.repost.text);
                    if (!entry.detail.item.repost.imageUrl.equals("")) {
                        holder3.thumbImage.setVisibility(View.VISIBLE);
                        final int REPOST_THUMB_SIZE = BitmapUtil.dipToPx(activity, 150.0F);
                        activity.imageLoader.loadImage(activity,
                                LogUtil.buildImageUrl(activity, entry.detail.item.repost.imageUrl, REPOST_THUMB_SIZE, 0),
                                holder3.thumbImage, activity.defaultImage, 0, 0, null, 0);
                        holder3.thumbImage.setClickable(true);
                        holder3.thumbImage.setOnClickListener(new RepostImageClickListener(this, entry));
                    } else {
                        holder3.thumbImage.setVisibility(View.GONE);
                    }
                } else {
                    holder3.rootLayout.setVisibility(View.GONE);
                    
                    // 右图标
                    if (!entry.detail.item.image.equals("")) {
                        holder3.arrowImage.setVisibility(View.VISIBLE);
                        final int RIGHT_THUMB_SIZE = BitmapUtil.dipToPx(activity, 150.0F);
                        activity.imageLoader.loadImage(activity,
                        		LogUtil.buildImageUrl(activity, entry.detail.item.image, RIGHT_THUMB_SIZE, 0),
                        		holder3.arrowImage, activity.defaultImage, 0, 0, null, 0);
                        holder3.arrowImage.setClickable(true);
                        // Tapping the right-side image opens item.detail.item.image in
                        // ImageViewDialogActivity.
                        holder3.arrowImage.setOnClickListener(new ImageDialogClickListener(this, entry));
                    } else {
                        holder3.arrowImage.setVisibility(View.GONE);
                    }
                }
                
                // Marks the row as product-drawn, so the plain layout is skipped and the highlight
                // listener below is attached.
                actionable = false;
                break;
            }
            // Only the product row is drawn here; type 1 and the others get the plain layout below.
            if (!actionable) {
                // Product rows keep one fixed background, and the touch listener restores that
                // same color after a press.
                holder.setOnTouchListener(new TouchHighlightListener(this));
                holder.setBackgroundColor(holder.getResources().getColor(R.color.selected_bg_2));
            }
        }
        
        // 普通列表，显示标题，小标题，说明内容和图片
        if (actionable) {
            LogUtil.debug("微博列表 view new");
            
            // The plain layout is inflated anew on every call, so convertView is not reused on
            // this path.
            holder = inflater.inflate(R.layout.detail_page_11, null);
            // The blog icon is always shown; the section branch below reuses it for its down
            // arrow.
            holder.findViewById(R.id.detail_page_11_secondary_icon).setVisibility(View.GONE);
            holder.findViewById(R.id.detail_page_11_blog_icon).setVisibility(View.VISIBLE);
            
            // 图标
            if (!entry.icon.equals("")) {
                // Without an icon string, the blog icon stays visible with whatever the layout
                // gives it.
                ImageView icon = (ImageView) holder.findViewById(R.id.detail_page_11_blog_icon);
                icon.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                icon.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                activity.imageLoader.loadImage(activity,
                        LogUtil.buildImageUrl(activity, entry.icon, 0, 0),
                        icon, activity.defaultImage, 0, 0, null, 0);
            }
            
            // 附带图片
            if (!entry.imageUrl.equals("")) {
                MyGridImageView pictureView = (MyGridImageView) holder.findViewById(R.id.detail_page_11_picture);
                pictureView.setVisibility(View.VISIBLE);
                // The picture is requested at 90 by 90, and a tap opens it in ImageViewerActivity.
                activity.imageLoader.loadImage(activity,
                        LogUtil.buildImageUrl(activity, entry.imageUrl, 90, 90),
                        pictureView, activity.defaultImage, 0, 0, null, 0);
                pictureView.setClickable(true);
                pictureView.setOnClickListener(new ImageViewerClickListener(this, entry));
            } else {
                holder.findViewById(R.id.detail_page_11_picture).setVisibility(View.GONE);
            }
            
            // 标题
            TextView textView = (TextView) holder.findViewById(R.id.detail_page_11_title);
            textView.setVisibility(View.VISIBLE);
            textView.setText(Html.fromHtml(entry.title));
            
            // 小标题
            if (entry.subtitle != null && !entry.subtitle.equals("")) {
                // Subtitle and chat, unlike the product fields, are checked for null as well as
                // empty, and either case hides the view.
                textView = (TextView) holder.findViewById(R.id.detail_page_11_brief);
                textView.setText(Html.fromHtml(entry.subtitle));
                textView.setVisibility(View.VISIBLE);
            } else {
                holder.findViewById(R.id.detail_page_11_brief).setVisibility(View.GONE);
            }
            
            // 聊天
            if (entry.chat != null && !entry.chat.equals("")) {
                textView = (TextView) holder.findViewById(R.id.detail_page_11_chat);
                textView.setText(Html.fromHtml(entry.chat));
                textView.setVisibility(View.VISIBLE);
            } else {
                holder.findViewById(R.id.detail_page_11_chat).setVisibility(View.GONE);
            }
            
            // 根据可见动作的数量决定按钮的显示
            int actionCount = 0;
            for (int i = 0; i < entry.actions.size(); i++) {
                if (!((ActionItem) entry.actions.get(i)).isDefault) actionCount++;
            }
            
            Button button = (Button) holder.findViewById(R.id.detail_page_11_button);
            // More than one visible action opens a chooser and exactly one is bound directly.
            if (actionCount > 1) {
                button.setVisibility(View.VISIBLE);
                // The chooser receives the full action list, default actions included.
                button.setOnClickListener(new ShowActionsClickListener(this, entry));
            } else if (actionCount == 1) {
                // A second pass finds that single non-default action to use its title and launch
                // it on click.
                for (int i = 0; i < entry.actions.size(); i++) {
                    if (!((ActionItem) entry.actions.get(i)).isDefault) {
                        button.setVisibility(View.VISIBLE);
                        button.setText(((ActionItem) entry.actions.get(i)).title);
                        ActionItem action = (ActionItem) entry.actions.get(i);
                        button.setOnClickListener(new ItemActionClickListener(this, action, entry));
                        break;
                    }
                }
            } else {
                button.setVisibility(View.GONE);
            }
            
            // Pressing darkens the row; any later action except a move restores the striped color
            // chosen just below.
            holder.setOnTouchListener(new TouchRowColorListener(this, position));
            
            // Odd positions use selected_bg_2 and even ones selectable, e.g. position 3 gets
            // selected_bg_2 and position 4 selectable.
            if (position % 2 == 1) {
                holder.setBackgroundColor(holder.getResources().getColor(R.color.selected_bg_2));
            } else {
                holder.setBackgroundColor(holder.getResources().getColor(R.color.selectable));
            }
        }
        
        // A section row only becomes a refresh trigger while the list is not loading. It looks up
        // plain-layout ids, so it needs that layout.
        if (entry instanceof ListSection) {
            if (!CListFullView.isLoading(listView)) {
                ((ImageView) holder.findViewById(R.id.detail_page_11_blog_icon)).setImageResource(R.drawable.arrows_go_down);
                // The section entry's own title is drawn next to the down arrow, and the brief
                // line is hidden.
                TextView textView = (TextView) holder.findViewById(R.id.detail_page_11_title);
                textView.setVisibility(View.VISIBLE);
                textView.setText(Html.fromHtml(entry.title));
                holder.findViewById(R.id.detail_page_11_brief).setVisibility(View.GONE);
                // Clicking an idle section row starts a full-list refresh; while loading, this
                // branch attaches no listener.
                holder.setOnClickListener(new ListFullRefreshListener(this));
            }
        } else {
            // Every non-section row opens its entry through GroupItemClickListener.
            holder.setClickable(true);
            holder.setOnClickListener(new GroupItemClickListener(this, entry));
        }
        
        return holder;
    }
}
