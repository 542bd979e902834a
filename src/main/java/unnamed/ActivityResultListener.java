/*
 * Callback contract for receiving a started activity's request code, result code and returned
 * intent.
 */
package unnamed;

import android.content.Intent;

public interface ActivityResultListener
{
	public void onActivityResult(int requestCode, int resultCode, Intent extras);
}
