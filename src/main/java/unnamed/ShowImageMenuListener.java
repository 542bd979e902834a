/*
 * Flips the "ShowImg" integer in the "htmlshow" preferences, relabels the menu item, and reloads
 * the content on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client2177676.R;
import cn.ralrotra.client2177676.view.ContentShowView;

public final class ShowImageMenuListener implements MenuItem.OnMenuItemClickListener {
    private ContentShowView view;

    public ShowImageMenuListener(ContentShowView contentShowView) {
        view = contentShowView;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        SharedPreferences preferences = ContentShowView.getActivity(view).getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Defaults to 1, so the first tap stores (1+1)%2 = 0 and shows the menu_show_images_show
        // label; the next tap stores 1 again.
        int i = 1 + preferences.getInt("ShowImg", 1);

        i %= 2;
        editor.putInt("ShowImg", i);
        editor.commit();
        String str = null;
        if (i == 0) {
            str = ContentShowView.getActivity(view).getString(R.string.menu_show_images_show);
        } else {
            str = ContentShowView.getActivity(view).getString(R.string.menu_show_images_close);
        }
        item.setTitle(str);

        // The load state is reset before the reload thread starts.
        ContentShowView.resetLoadState(view, 1);
        new Thread(view.loadRunnable).start();
        return false;
    }
}
