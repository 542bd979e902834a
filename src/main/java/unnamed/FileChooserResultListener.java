/*
 * When the file picker comes back with request code 1 and the content page has a callback waiting,
 * hands it the picked file's Uri and then clears it, so each callback is answered once.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2177676.view.ContentShowView;

/**
 * Delivers the file picked for a file input of the content page (request code 1) to the page.
 */
public final class FileChooserResultListener implements ActivityResultListener {
    private ContentShowView view;

    public FileChooserResultListener(ContentShowView contentShowView) {
        view = contentShowView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The page receives null when the picker was cancelled, failed or sent no data.
        Uri uri = null;
        if (requestCode == 1 && ContentShowView.getFileChooserCallback(view) != null) {
            if (data != null && resultCode == Activity.RESULT_OK) {
                uri = data.getData();
            }
            ContentShowView.getFileChooserCallback(view).onReceiveValue(uri);
            // Clearing the callback lets the page's next file input install a new one.
            ContentShowView.setFileChooserCallback(view, null);
        }
    }
}
