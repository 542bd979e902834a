/*
 * Inflates the shared gallery layout, keeps its gallery view for callers and hides the indicator
 * container, so the gallery shows without dots. The direction flag starts true, so the
 * auto-scroller's first step is backward.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client2177676.component.ModulePageLayout;
import cn.ralrotra.client2177676.component.MyGallery;
import cn.ralrotra.client2177676.R;

/**
 * Gallery container without indicator dots. scrollingBackward holds the scroll direction used by
 * GalleryAutoScroller.
 */
public final class GalleryLayout extends LinearLayout {
    public MyGallery gallery;
    boolean scrollingBackward = true;
    private RelativeLayout indicatorContainer;

    public GalleryLayout(ModulePageLayout layout, Context context) {
        super(context);
        inflate(context, R.layout.five_item_module_gallery, this);
        this.gallery = ((MyGallery) findViewById(R.id.galleryView));
        this.indicatorContainer = ((RelativeLayout) findViewById(R.id.indicator));
        // Same layout file and steps as PointGalleryLayout, minus the dot view that class makes
        // visible.
        this.indicatorContainer.setVisibility(View.GONE);
        this.gallery.setSpacing(-1);
    }
}
