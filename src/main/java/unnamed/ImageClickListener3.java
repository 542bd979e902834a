/*
 * Opens ImageViewDialogActivity for a detail card's image, passing its URL as SourceID.
 * PageAdapter attaches it only when the detail image URL is not empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2177676.ImageViewDialogActivity;

final class ImageClickListener3 implements
	android.view.View.OnClickListener {

	private PageAdapter adapter;
	private ModuleEntry item;
	ImageClickListener3(PageAdapter pagadapter, ModuleEntry item) {
		adapter = pagadapter;
		this.item = item;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(adapter.context,
				ImageViewDialogActivity.class);
		intent.putExtra("SourceID",item.card.detail.imageUrl);
		adapter.context.startActivity(intent);
	}

}
