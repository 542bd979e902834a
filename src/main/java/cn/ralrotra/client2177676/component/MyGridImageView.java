package cn.ralrotra.client2177676.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image of a grid cell (CListGridImageAdapter, GridImageAdapter) or of a microblog row's
 * picture (detail_page_11). The grids build it with a flag that nothing reads.
 */
public class MyGridImageView extends ImageView {
	private boolean gridCell;

	public MyGridImageView(Context context, boolean gridCell) {
		super(context);
		// Nothing in this class reads this flag. The attribute constructor leaves it false.
		this.gridCell = gridCell;
	}

	public MyGridImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
