/*
 * Opens a plain row's attached picture, the entry's imageUrl, in ImageViewerActivity, started from
 * the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2177676.ImageViewerActivity;

final class ImageViewerClickListener implements View.OnClickListener {
    
    private ContentPage item;
    private CListFullViewAdapter adapter;
    
    ImageViewerClickListener(CListFullViewAdapter owner, ContentPage content) {
        adapter = owner;
        item = content;
    }
    
    public void onClick(View view) {
        Intent intent = new Intent(
                adapter.activity, ImageViewerActivity.class);
        // The dialog-image listeners pass their path under this same key.
        intent.putExtra(
                "SourceID", item.imageUrl);
        adapter.activity.startActivity(intent);
    }
}
