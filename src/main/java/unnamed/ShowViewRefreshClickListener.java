/*
 * Click handler that asks the content view to reload its current content.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2177676.view.ContentShowView;

public final class ShowViewRefreshClickListener implements View.OnClickListener {
    private ContentShowView view;

    public ShowViewRefreshClickListener(ContentShowView contentShowView) {
        view = contentShowView;
    }

    @Override
    public final void onClick(View v) {
        view.reload();
    }
}
