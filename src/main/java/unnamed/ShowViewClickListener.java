/*
 * Click handler that moves the content view forward one step through its own goForward.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2177676.view.ContentShowView;

public final class ShowViewClickListener implements View.OnClickListener {
    private ContentShowView view;

    public ShowViewClickListener(ContentShowView contentShowView) {
        view = contentShowView;
    }

    @Override
    public final void onClick(View v) {
        view.goForward();
    }
}
