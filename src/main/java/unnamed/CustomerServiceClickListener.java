/*
 * On a tap, opens the dialer with the customer_service_phone string as a tel: URI, started from
 * the adapter's activity; ACTION_DIAL only fills in the number, and the user still places the
 * call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client2177676.R;

/**
 * Options item 4: opens the dialer with the customer service number.
 */
final class CustomerServiceClickListener implements View.OnClickListener {

	private OptionListAdapter parentAdapter;

	CustomerServiceClickListener(final OptionListAdapter parentAdapter) {
		this.parentAdapter = parentAdapter;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + parentAdapter.activity.getString(R.string.customer_service_phone)));
		parentAdapter.activity.startActivity(intent);
	}
}
