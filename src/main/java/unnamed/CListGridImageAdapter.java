/*
 * Shows each ContentPage in the grid's page list as one square image cell, sized by
 * CListGridView.getItemSize. Cells are created once and then recycled through convertView. Each
 * bind loads the page's image at that size and attaches a listener that launches one of the page's
 * actions. GridDataUpdateTask builds a new instance for the first page; for later pages it swaps
 * in the grown list and notifies the existing instance.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.ralrotra.client2177676.BaseActivity;
import cn.ralrotra.client2177676.component.MyGridImageView;
import cn.ralrotra.client2177676.view.CListGridView;

import java.util.ArrayList;

@SuppressWarnings("rawtypes")
public final class CListGridImageAdapter extends BaseAdapter {
    private CListGridView grid;
    BaseActivity activity;
    /**
     * Package-visible so GridDataUpdateTask can point it at the updated page list before
     * notifying.
     */
    ArrayList items;

    CListGridImageAdapter(CListGridView view, BaseActivity base) {
        super();

        grid = view;
        items = CListGridView.getPages(grid);
        activity = base;
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    // 每个entry的层在显示到屏幕上时调用此方法创建
    public final View getView(int position, View convertView, ViewGroup parent) {
        MyGridImageView imageView = null;
        ContentPage gridItem = (ContentPage) items.get(position);

        // A null item binds nothing: its cell is a new, empty one or the reused one as it is.
        if (convertView == null) {
            // New cells get square layout params of the grid item size; recycled cells keep
            // theirs.
            imageView = new MyGridImageView(activity, true);
            imageView.setLayoutParams(new AbsListView.LayoutParams(
                    CListGridView.getItemSize(grid), CListGridView.getItemSize(grid)));
            imageView.setAdjustViewBounds(false);
        } else { // 直接引用表格上的组件
            imageView = (MyGridImageView) convertView;
        }
        if (gridItem == null)
            return imageView;

        activity.imageLoader.loadImage(activity,
                LogUtil.buildImageUrl(activity, gridItem.imageUrl,
                        CListGridView.getItemSize(grid), CListGridView.getItemSize(grid)),
                imageView, activity.defaultImage, 0, 0, null, 0);
        imageView.setClickable(true);
        imageView.setOnClickListener(new GridImageClickListener(this, gridItem));
        return imageView;
    }

}
