package unnamed;

import cn.ralrotra.client2177676.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Pages a dotted gallery back and forth every three seconds. It returns only when its thread is
 * interrupted, so it runs on its own thread.
 */
public final class GalleryPointAutoScroller implements Runnable {
    private PointGalleryLayout galleryLayout;
    private ArrayList items;

    public GalleryPointAutoScroller(ModulePageLayout pageLayout, PointGalleryLayout galleryLayout, ArrayList items) {
        this.galleryLayout = galleryLayout;
        this.items = items;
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
            // The position is read before scrolling, so the end checks below use the item shown
            // before this step.
            var i = galleryLayout.gallery.getSelectedItemPosition();
            if (galleryLayout.scrollingBackward) {
                galleryLayout.gallery.scrollPrevious();
                // While moving backward, direction flips once the previous position was 0.
                if (i > 0)
                    continue;
                galleryLayout.scrollingBackward = !galleryLayout.scrollingBackward;
            } else {
                galleryLayout.gallery.scrollNext();
                // While moving forward, direction flips once the previous position was the last
                // item.
                if (i >= items.size() - 1)
                    galleryLayout.scrollingBackward = !galleryLayout.scrollingBackward;
            }
        }

    }
}
