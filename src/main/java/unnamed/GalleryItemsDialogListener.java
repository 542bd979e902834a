/*
 * Handles a choice in a list dialog whose first entries are the result's actions. Index i below
 * the action count launches action i from the stored context. The entry right after the actions
 * restarts the gallery loader on a new thread, unless showBack is set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.CListGalleryView;

public final class GalleryItemsDialogListener implements
		DialogInterface.OnClickListener {
	private CListGalleryView galleryView;

	private Context context;

	private CharSequence items[];

	private ApiResult result;

	public GalleryItemsDialogListener(CListGalleryView clistgalleryview,
			ApiResult apiresult, Context context, CharSequence acharsequence[]) {
		galleryView = clistgalleryview;
		result = apiresult;
		this.context = context;
		items = acharsequence;
	}

	/**
	 * Example: with 2 actions, indexes 0 and 1 launch those actions, index 2 reloads when showBack
	 * is false, and any other index does nothing.
	 */
	public final void onClick(DialogInterface dialoginterface, int i) {
		// entries past the actions: first one retries the load
		if (i < result.actions.size())
			ActionLauncher.launchActionFromContext(context,
					(ActionItem) result.actions.get(i), null);
		else if (i == result.actions.size() && !result.showBack)
			(new Thread(CListGalleryView.getLoader(galleryView))).start();
	}
}
