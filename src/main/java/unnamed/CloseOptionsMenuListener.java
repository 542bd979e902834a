/*
 * Menu item handler that closes the options menu of the content view's activity; returning false
 * leaves the click unconsumed by this listener.
 */
package unnamed;

import android.view.MenuItem;

import cn.ralrotra.client2177676.view.ContentShowView;

public final class CloseOptionsMenuListener implements MenuItem.OnMenuItemClickListener {
    private ContentShowView view;

    public CloseOptionsMenuListener(ContentShowView contentShowView) {
        view = contentShowView;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        ContentShowView.getActivity(view).closeOptionsMenu();
        return false;
    }
}
