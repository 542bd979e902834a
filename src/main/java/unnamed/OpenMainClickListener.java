/*
 * Opens the main screen using the adapter's context. CLEAR_TOP together with SINGLE_TOP removes
 * activities above an existing main instance and reuses that instance instead of creating another.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2177676.main;

/**
 * 进入主页面事件监听器
 */
final class OpenMainClickListener implements View.OnClickListener {
	private ImageGridAdapter adapter;
	
	OpenMainClickListener(ImageGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		Intent mainIntent = new Intent(adapter.context, main.class);
		mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.context.startActivity(mainIntent);
	}
}
