/*
 * Forwards each gallery selection to the dot layout, so the highlighted dot follows whichever item
 * the gallery has selected.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2177676.component.ModulePageLayout;

public final class GallerySelectionListener implements
        AdapterView.OnItemSelectedListener {
    private PointGalleryLayout galleryLayout;

    public GallerySelectionListener(ModulePageLayout layout, PointGalleryLayout galleryLayout) {
        this.galleryLayout = galleryLayout;
    }

    public final void onItemSelected(AdapterView<?> adapterView,
                                     View view, int position, long id) {
        this.galleryLayout.selectPage(position);
    }

    /**
     * Nothing happens when the selection is cleared; the dots keep their last page.
     */
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
