package unnamed;

import android.content.Intent;
import android.view.MenuItem;

import cn.ralrotra.client2177676.ShareActivity;
import cn.ralrotra.client2177676.view.ContentShowView;

/**
 * The "share" entry of the content page's options menu: opens ShareActivity for the shown item
 * and the content's title, as the toolbar's share button does.
 */
public final class SearchMenuListener implements MenuItem.OnMenuItemClickListener {
    private ContentShowView view;

    public SearchMenuListener(ContentShowView contentShowView) {
        view = contentShowView;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Intent intent = new Intent(ContentShowView.getActivity(view), ShareActivity.class);
        // Item and title are read at click time, so the share matches what is shown then.
        intent.putExtra("ActionItem", ContentShowView.getCurrentItem(view));
        intent.putExtra("Title", ContentShowView.getContentInfo(view).title);
        ContentShowView.getActivity(view).startActivity(intent);
        // Returning false leaves the click unconsumed, so the menu's further handling still runs.
        return false;
    }
}
