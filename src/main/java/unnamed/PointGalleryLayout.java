/*
 * Inflates the gallery layout, shows its page-dot view, hides the indicator container and exposes
 * the gallery and dots to callers. GallerySelectionListener calls selectPage with each selected
 * position so the highlighted dot follows the gallery.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client2177676.component.ModulePageLayout;
import cn.ralrotra.client2177676.component.MyGallery;
import cn.ralrotra.client2177676.component.PointPageView;
import cn.ralrotra.client2177676.R;

/**
 * Gallery with page-indicator dots. scrollingBackward holds the scroll direction used by
 * GalleryPointAutoScroller.
 */
public final class PointGalleryLayout extends LinearLayout {
    public PointPageView pointView;
    public MyGallery gallery;
    /**
     * Starts true, so the first automatic step is backward; GalleryPointAutoScroller flips it at
     * either end of the items.
     */
    boolean scrollingBackward = true;
    private RelativeLayout indicatorContainer;


    public PointGalleryLayout(ModulePageLayout layout, Context context) {
        super(context);
        inflate(context, R.layout.five_item_module_gallery, this);
        this.gallery = ((MyGallery) findViewById(R.id.galleryView));
        this.indicatorContainer = ((RelativeLayout) findViewById(R.id.indicator));
        this.pointView = ((PointPageView) findViewById(R.id.pointView));
        this.pointView.setVisibility(View.VISIBLE);
        this.indicatorContainer.setVisibility(View.GONE);
        this.gallery.setSpacing(-1);
    }

    /**
     * Passes the index straight to the dot view, with no range check of its own.
     */
    public final void selectPage(int pageIndex) {
        this.pointView.setPageIndex(pageIndex);
    }
}
