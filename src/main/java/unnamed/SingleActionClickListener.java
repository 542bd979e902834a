/*
 * Handles the button of a row with exactly one action by launching that action. When the action
 * type is 402, or the item type is 4 and the action's uiControl is 1, it also removes the item
 * from the view's list and sets a new adapter, so the list is rebuilt without it.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2177676.view.CListFullView;

final class SingleActionClickListener implements View.OnClickListener {
	private CListFullAdapter adapter;

	private GalleryItem item;

	SingleActionClickListener(CListFullAdapter adapter, GalleryItem galleryitem) {
		this.adapter = adapter;
		item = galleryitem;
	}

	public final void onClick(View view) {
		ActionLauncher.launchAction(adapter.activity,(ActionItem) item.actions.get(0),
				null);
		if ((((ActionItem) item.actions.get(0)).actionType == 402)
				|| (item.type == 4 && ((ActionItem) item.actions.get(0)).uiControl == 1)) {
			// The item is removed by identity or equals from the list the view returns, and the
			// new adapter then reads that list again.
			CListFullView.getGalleryItems(adapter.listView)
					.remove(item);
			CListFullView.getListView(adapter.listView)
					.setAdapter(new CListFullAdapter(adapter.listView, adapter.activity));
			return;
		} else {
			return;
		}
	}
}
