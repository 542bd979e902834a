/*
 * Used for the right-side image in product rows of CListFullViewAdapter. It starts the activity
 * from the adapter's activity and reads the image path from the entry only when clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2177676.ImageViewDialogActivity;

/**
 * Opens the right-side image, item.detail.item.image, in ImageViewDialogActivity under the key "SourceID".
 */
final class ImageDialogClickListener implements View.OnClickListener {
    
    private ContentPage item;
    private CListFullViewAdapter adapter;
    
    ImageDialogClickListener(CListFullViewAdapter owner, ContentPage content) {
        adapter = owner;
        item = content;
    }
    public void onClick(View view) {
        Intent intent = new Intent(
                adapter.activity, ImageViewDialogActivity.class);
        intent.putExtra(
                "SourceID", item.detail.item.image);
        adapter.activity.startActivity(intent);
    }
}
