/*
 * Used for the repost thumbnail in product rows: it opens item.detail.item.repost.imageUrl in
 * ImageViewDialogActivity under "SourceID". The path is read at click time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2177676.ImageViewDialogActivity;

final class RepostImageClickListener implements View.OnClickListener {
    
    private ContentPage item;
    private CListFullViewAdapter adapter;
    
    RepostImageClickListener(CListFullViewAdapter owner, ContentPage content) {
        adapter = owner;
        item = content;
    }
    
    public void onClick(View view) {
        Intent intent = new Intent(
                adapter.activity, ImageViewDialogActivity.class);
        intent.putExtra(
                "SourceID", item.detail.item.repost.imageUrl);
        adapter.activity.startActivity(intent);
    }
}
