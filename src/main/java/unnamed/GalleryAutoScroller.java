package unnamed;

import cn.ralrotra.client2177676.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Background loop that pages a gallery back and forth. It returns only when its thread is
 * interrupted, so it must run on its own thread.
 */
public final class GalleryAutoScroller implements Runnable {
    private GalleryLayout galleryLayout;
    private ArrayList items;
    private ModuleConfig config;

    public GalleryAutoScroller(ModulePageLayout pageLayout, GalleryLayout galleryLayout, ArrayList items, ModuleConfig config) {
        this.galleryLayout = galleryLayout;
        this.items = items;
        this.config = config;
    }

    // Every three seconds moves the gallery one item, turning around at either end.
    public final void run() {
        while (true) {

            try {
                // An interrupt ends the loop, and with it the thread.
                Thread.sleep(3000L);
            } catch (InterruptedException e) {
                return;
            }
            // When scrollingBackward is true the gallery moves backward. When it is false it moves forward.
            if (galleryLayout.scrollingBackward) {
                galleryLayout.gallery.scrollPrevious();
                // Keep moving backward until item 0 is reached, then switch direction.
                if (galleryLayout.gallery.getSelectedItemPosition() > 0)
                    continue;
                galleryLayout.scrollingBackward = !galleryLayout.scrollingBackward;
            } else {
                galleryLayout.gallery.scrollNext();
                // Forward travel stops short of the end by columnCount when there is more than one
                // column. With 10 items and 3 columns it turns at position 6.
                if (galleryLayout.gallery
                        .getSelectedItemPosition() >= items.size() - 1
                        - (config.columnCount > 1 ? config.columnCount : 0))
                    galleryLayout.scrollingBackward = !galleryLayout.scrollingBackward;
            }
        }
    }
}
