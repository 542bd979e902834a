/*
 * Opens ImageViewDialogActivity for a discussion card's quoted image. It passes that image URL as
 * the SourceID extra and starts the activity from the adapter's context. PageAdapter attaches it
 * to quote images.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2177676.ImageViewDialogActivity;

final class ImageClickListener implements
	android.view.View.OnClickListener {

	private PageAdapter adapter;
	private ModuleEntry item;
	
	ImageClickListener(PageAdapter pagadapter, ModuleEntry item) {
		adapter = pagadapter;
		this.item = item;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(adapter.context,
				ImageViewDialogActivity.class);
		intent.putExtra("SourceID",item.card.discussion.quote.imageUrl);
		adapter.context.startActivity(intent);
	}

}
