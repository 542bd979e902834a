/*
 * Toggles the "NightMode" flag in the "htmlshow" preferences, relabels the menu item to match, and
 * rebuilds the content on a new thread through the view's load runnable.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client2177676.R;
import cn.ralrotra.client2177676.view.ContentShowView;

public final class NightModeMenuListener implements MenuItem.OnMenuItemClickListener {
    private ContentShowView view;

    public NightModeMenuListener(ContentShowView contentShowView) {
        view = contentShowView;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        SharedPreferences lSharedPreferences = ContentShowView.getActivity(view).getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = lSharedPreferences.edit();

        // Defaults to false, so the first tap turns night mode on and shows the
        // menu_night_mode_show label.
        boolean isNightMode = lSharedPreferences.getBoolean("NightMode", false);
        editor.putBoolean("NightMode", !isNightMode);
        // commit writes before the method goes on, ahead of the reload below.
        editor.commit();
        String str = null;
        if (!isNightMode) {
            str = ContentShowView.getActivity(view).getString(R.string.menu_night_mode_show);
        } else {
            str = ContentShowView.getActivity(view).getString(R.string.menu_night_mode_close);
        }
        item.setTitle(str);

        // The load state is reset before the reload thread starts.
        ContentShowView.resetLoadState(view, 1);
        new Thread(view.loadRunnable).start();
        return false;
    }
}
