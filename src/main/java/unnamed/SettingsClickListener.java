/*
 * Starts LocalSettingsActivity from the options list's activity on click; the adapter reference is
 * kept only to reach that activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2177676.LocalSettingsActivity;

final class SettingsClickListener implements View.OnClickListener {

	private OptionListAdapter parentAdapter;
	
	SettingsClickListener(final OptionListAdapter _parentAdapter) 
	{
		parentAdapter = _parentAdapter;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(parentAdapter.activity, LocalSettingsActivity.class);
		parentAdapter.activity.startActivity(intent);
	}
}
