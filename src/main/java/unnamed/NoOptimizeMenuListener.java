/*
 * Flips the "NoOptimize" integer in the "htmlshow" preferences between 0 and 1, updates the menu
 * label to match, and reloads the content on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client2177676.R;
import cn.ralrotra.client2177676.view.ContentShowView;

public final class NoOptimizeMenuListener implements MenuItem.OnMenuItemClickListener {
    private ContentShowView view;

    public NoOptimizeMenuListener(ContentShowView contentShowView) {
        view = contentShowView;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        SharedPreferences settings = ContentShowView.getActivity(view).getSharedPreferences("htmlshow", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = settings.edit();
        // Adding 1 modulo 2 toggles the value: the default 0 becomes 1 and 1 becomes 0; any other
        // stored value maps to 0 or 1, for example 4 gives (4+1)%2 = 1.
        int isNoOptimize = (settings.getInt("NoOptimize", 0) + 1) % 2;
        editor.putInt("NoOptimize", isNoOptimize);
        editor.commit();
        String str = null;
        // 0 after the flip shows the menu_no_optimize_show label, 1 shows the close label.
        if (isNoOptimize == 0) {
            str = ContentShowView.getActivity(view).getString(R.string.menu_no_optimize_show);
        } else {
            str = ContentShowView.getActivity(view).getString(R.string.menu_no_optimize_close);
        }
        item.setTitle(str);

        // Reset the load state, then reload on a background thread.
        ContentShowView.resetLoadState(view, 1);
        new Thread(view.loadRunnable).start();
        return false;
    }
}
