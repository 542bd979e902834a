/*
 * Each run builds a fresh AlertDialog from the given builder and shows it; the stored view is kept
 * but never read here.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2177676.view.ContentShowView;

/**
 * Shows the content page's chooser on the UI thread.
 */
public final class DialogShowRunnable implements Runnable {
    private ContentShowView view;
    private AlertDialog.Builder builder;

    public DialogShowRunnable(ContentShowView contentShowView, AlertDialog.Builder builder) {
        this.view = contentShowView;
        this.builder = builder;
    }

    @Override
    public final void run() {
        builder.create().show();
    }
}
