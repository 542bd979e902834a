/*
 * Inflates the two-item gallery layout into itself and exposes its framed image view, which the
 * caller loads and styles.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2177676.component.FrameImageView;
import cn.ralrotra.client2177676.component.ModulePageLayout;
import cn.ralrotra.client2177676.R;

public final class ImageModuleLayout extends LinearLayout {
    public FrameImageView image;

    public ImageModuleLayout(ModulePageLayout layout,
                             Context context) {
        super(context);
        inflate(context, R.layout.two_item_module_gallery, this);
        // Same layout file and id as ImageGridModuleLayout, so either class yields the same view
        // tree.
        this.image = ((FrameImageView) findViewById(R.id.imageView));
    }
}
