package unnamed;

import cn.ralrotra.client2177676.view.CListMapView;

/**
 * Stops the location client, when present, before the map itself is destroyed.
 */
public final class MapDestroyListener implements Refreshable {
    private CListMapView mapView;

    public MapDestroyListener(CListMapView listMapView) {
        this.mapView = listMapView;
    }

    @Override
    public final void refresh() {
        // The client may be null, so check it before calling stop.
        if (CListMapView.getLocationClient(this.mapView) != null) {
            CListMapView.getLocationClient(this.mapView).stop();
        }
        CListMapView.getMapView().destroy();
    }
}
