package unnamed;

import cn.ralrotra.client2177676.view.CListMapView;

/**
 * Stops g, when present, before the map itself is destroyed.
 */
public final class MapDestroyListener implements Refreshable {
    private CListMapView mapView;

    public MapDestroyListener(CListMapView listMapView) {
        this.mapView = listMapView;
    }

    @Override
    public final void refresh() {
        // g may be null, so check it before calling stop.
        if (CListMapView.g(this.mapView) != null) {
            CListMapView.g(this.mapView).stop();
        }
        CListMapView.a().destroy();
    }
}
