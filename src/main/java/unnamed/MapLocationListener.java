package unnamed;

import cn.ralrotra.client2177676.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLocationListener implements BDLocationListener {
    private CListMapView mapView;

    public MapLocationListener(CListMapView listMapView) {
        this.mapView = listMapView;
    }

    @Override
    public final void onReceiveLocation(BDLocation location) {
        // A null fix is dropped, leaving the last stored position as it is.
        if (location != null) {
            CListMapView.l(this.mapView).latitude = location.getLatitude();
            CListMapView.l(this.mapView).longitude = location.getLongitude();
            CListMapView.l(this.mapView).accuracy = location.getRadius();
            CListMapView.l(this.mapView).direction = location.getDerect();
            // The overlay data is set and the map refreshed before panning, so the marker moves
            // first.
            CListMapView.getLocationOverlay(this.mapView).setData(CListMapView.l(this.mapView));
            CListMapView.a().refresh();
            // Degrees times 1e6 are truncated to int microdegrees, for example 39.9151237 becomes
            // 39915123.
            CListMapView.getMapView(this.mapView).animateTo(
                new GeoPoint((int) (CListMapView.l(this.mapView).latitude * 1000000.0d), 
                    (int) (CListMapView.l(this.mapView).longitude * 1000000.0d)), 
                CListMapView.getHandler(this.mapView).obtainMessage(1));
        }
    }

    /**
     * Poi results are ignored.
     */
    @Override
    public final void onReceivePoi(BDLocation location) {}
}
