/*
 * Opens the action chooser over the adapter's activity with the full action list of one row's item
 * when the row's '>>' button is tapped.
 */
package unnamed;

import android.view.View;

final class ActionsClickListener implements View.OnClickListener {
	private CListFullAdapter adapter;

	private GalleryItem item;

	ActionsClickListener(CListFullAdapter viewadapter, GalleryItem galleryitem) {
		adapter = viewadapter;
		item = galleryitem;
	}

	public final void onClick(View view) {
		ActionLauncher.showActionChooser(adapter.activity, item.actions, null);
	}
}
