/*
 * Handles a tap on a gallery cell by launching one action of the ContentPage at that position: the
 * first action marked default, or else the first action. Positions outside the view's page list,
 * and pages whose actions are null or empty, do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2177676.view.CListGalleryView;

public final class GalleryItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	private CListGalleryView galleryView;

	public GalleryItemClickListener(CListGalleryView clistgalleryview) {
		galleryView = clistgalleryview;
	}

	public final void onItemClick(AdapterView adapterview, View view, int i,
			long l) {
		// The size check keeps get(i) in range; for example, with 3 pages a tap at position 3 is
		// ignored.
		if (CListGalleryView.getPages(galleryView).size() > 0 && CListGalleryView.getPages(galleryView).size() > i) {
			ContentPage contentpage = (ContentPage) CListGalleryView
					.getPages(galleryView).get(i);
			if (contentpage.actions != null && contentpage.actions.size() > 0) {
				ActionItem actionitem = (ActionItem) contentpage.actions.get(0);
				// The loop stops at the first default, so when several actions are marked default
				// the earliest one wins.
				for (int j = 0; j < contentpage.actions.size(); j++)
					if (((ActionItem) contentpage.actions.get(j)).isDefault) {
						actionitem = (ActionItem) contentpage.actions.get(j);
						break;
					}

				if (actionitem != null)
					ActionLauncher.launchAction(CListGalleryView.getActivity(galleryView),
							actionitem, null);
				return;
			}
		}
	}
}
