/*
 * A grid cell tap sets load type 1, stores the item's id on the view's request, marks the view
 * loading, shows its existing progress dialog and starts its loader on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2177676.view.CListGridView;

final class GridItemClickListener implements View.OnClickListener {
	private GridImageAdapter adapter;
	private GalleryItem item;

	GridItemClickListener(GridImageAdapter adapter, GalleryItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		CListGridView.setLoadType(this.adapter.gridView, 1);
		CListGridView.getRequest(this.adapter.gridView).sourceId = this.item.id;
		CListGridView.setLoading(this.adapter.gridView, true);
		CListGridView.getProgressDialog(this.adapter.gridView).show();
		new Thread(CListGridView.getLoader(this.adapter.gridView)).start();
	}
}
