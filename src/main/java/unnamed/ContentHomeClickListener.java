package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2177676.main;
import cn.ralrotra.client2177676.view.ContentShowView;

/**
 * Home button of the content page: brings main to the front, closing the screens above it.
 */
public final class ContentHomeClickListener implements View.OnClickListener {
    private ContentShowView view;

    public ContentHomeClickListener(ContentShowView contentShowView) {
        view = contentShowView;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(ContentShowView.getActivity(view), main.class);
        // CLEAR_TOP closes the screens above main. SINGLE_TOP reuses the running main instead of
        // creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        ContentShowView.getActivity(view).startActivity(intent);
    }
}
