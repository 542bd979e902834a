/*
 * Adapter for the image+text grid over content pages. Each cell is half the screen wide: a square,
 * center-cropped picture above a title of at most two lines, both taken from the page. A tap picks
 * one of the page's actions and hands it to ActionLauncher. Unlike the gallery grid, a tap does
 * not reload the grid.
 */
package unnamed;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2177676.BaseActivity;
import cn.ralrotra.client2177676.view.CListGridImgTxtView;

import java.util.ArrayList;

/**
 * The cells of the image+text grid for content pages: the page's picture above its title. A tap
 * opens the page's default action (the first one marked default, else the first).
 */
public final class GridImageTextAdapter extends BaseAdapter {
	/**
	 * The list as getImageItems gave it at construction; getView casts each element to
	 * ContentPage.
	 */
	ArrayList items;
	private CListGridImgTxtView view;
	private BaseActivity activity;
	private int cellWidth;

	GridImageTextAdapter(CListGridImgTxtView view, BaseActivity activity) {
		super();
		this.view = view;
		this.items = CListGridImgTxtView.getImageItems(view);
		this.activity = activity;
		// Half the screen width, for two columns; a 720 px wide screen gives 360 px cells.
		this.cellWidth = activity.screenWidth / 2;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		final ContentPage page = (ContentPage) this.items.get(position);
		LinearLayout cell = (LinearLayout) convertView;
		if (cell == null) {
			cell = new LinearLayout(this.activity);
			cell.setOrientation(LinearLayout.VERTICAL);
			cell.setLayoutParams(new AbsListView.LayoutParams(this.cellWidth, AbsListView.LayoutParams.WRAP_CONTENT));
			ImageView image = new ImageView(this.activity);
			image.setAdjustViewBounds(false);
			// CENTER_CROP fills the square and cuts off what sticks out on the picture's longer
			// side.
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			cell.addView(image, new LinearLayout.LayoutParams(this.cellWidth, this.cellWidth));
			TextView title = new TextView(this.activity);
			title.setMaxLines(2);
			cell.addView(title);
		}
		// The children are found by position, index 0 for the image and index 1 for the title, in
		// the order the cell was built.
		ImageView image = (ImageView) cell.getChildAt(0);
		TextView title = (TextView) cell.getChildAt(1);
		this.activity.imageLoader.loadImage(this.activity, LogUtil.buildImageUrl(this.activity, page.imageUrl, this.cellWidth, this.cellWidth),
				image, this.activity.defaultImage, 0, 0, null, 0);
		title.setText(Html.fromHtml(page.title));
		cell.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A page with no actions ignores the tap.
				if (page.actions == null || page.actions.size() == 0) {
					return;
				}
				// The first action is kept when none is marked default; with actions [A, B
				// default, C default] the loop stops at B.
				ActionItem action = page.actions.get(0);
				for (int i = 0; i < page.actions.size(); i++) {
					if (page.actions.get(i).isDefault) {
						action = page.actions.get(i);
						break;
					}
				}
				ActionLauncher.launchAction(activity, action, null);
			}
		});
		return cell;
	}
}
