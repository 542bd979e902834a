/*
 * Contract for components that rebuild their state from a saved bundle.
 */
package unnamed;

import android.os.Bundle;

public interface StateRestorable
{
	//恢复状态
	void restoreInstanceState(Bundle savedInstanceState);
}
