/*
 * Opens the phone dialer for the card the MapCardLoader's activity is showing. The number is read
 * when the view is clicked, not when the listener is made.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client2177676.MapCardActivity;

final class CallClickListener implements View.OnClickListener {

	private MapCardLoader loader;

	CallClickListener(MapCardLoader _loader) 
	{
		loader = _loader;
	}

	@Override
	public void onClick(View view) {
		Uri uri = Uri.parse((new StringBuilder()).append("tel:").append(MapCardActivity.getCard(loader.activity).phone).toString());
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		loader.activity.startActivity(intent);
	}
}
