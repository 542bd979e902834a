/*
 * Runs UpdateCheckTask on a new thread for each click, so repeated clicks start separate checks.
 */
package unnamed;

import android.view.View;

final class UpdateClickListener implements View.OnClickListener {
	final OptionListAdapter parentAdapter;
	
	UpdateClickListener(final OptionListAdapter _parentAdapter) {
		parentAdapter = _parentAdapter;
	}
	
	public void onClick(View view) {
		Thread t = new Thread(new UpdateCheckTask(this));
		t.start();
	}
}
