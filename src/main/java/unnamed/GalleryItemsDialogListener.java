package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2177676.view.CListGalleryView;

/**
 * Handles a choice from the result dialog, whose entries are the actions followed by extra
 * options.
 */
public final class GalleryItemsDialogListener implements
		DialogInterface.OnClickListener {
	private CListGalleryView galleryView;

	private Context context;

	private CharSequence items[];

	private ApiResult result;

	public GalleryItemsDialogListener(CListGalleryView galleryView,
			ApiResult result, Context context, CharSequence items[]) {
		this.galleryView = galleryView;
		this.result = result;
		this.context = context;
		this.items = items;
	}

	/**
	 * Example: with 3 actions, index 3 retries unless retry is disabled, and any other index does
	 * nothing.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		// entries past the actions: first one retries the load
		if (which < result.actions.size())
			ActionLauncher.launchActionFromContext(context,
					result.actions.get(which), null);
		else if (which == result.actions.size() && !result.showBack)
			(new Thread(CListGalleryView.getLoader(galleryView))).start();
	}
}
