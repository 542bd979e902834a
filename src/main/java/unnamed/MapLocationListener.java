/*
 * Receives location fixes for the map view. It copies latitude, longitude, radius and direction
 * into the view's shared location data, pushes that into the location overlay, refreshes the map
 * and animates to the fix. A null location is ignored, and POI callbacks do nothing.
 */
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
        if (location != null) {
            CListMapView.getLocationData(this.mapView).latitude = location.getLatitude();
            CListMapView.getLocationData(this.mapView).longitude = location.getLongitude();
            CListMapView.getLocationData(this.mapView).accuracy = location.getRadius();
            CListMapView.getLocationData(this.mapView).direction = location.getDerect();
            CListMapView.getLocationOverlay(this.mapView).setData(CListMapView.getLocationData(this.mapView));
            CListMapView.getMapView().refresh();
            // GeoPoint takes integer microdegrees, so degrees are scaled by 1e6 and truncated; for
            // example, 30.5 becomes 30500000. A handler message with what 1 is passed along with
            // the animation.
            CListMapView.getMapController(this.mapView).animateTo(
                new GeoPoint((int) (CListMapView.getLocationData(this.mapView).latitude * 1000000.0d), 
                    (int) (CListMapView.getLocationData(this.mapView).longitude * 1000000.0d)), 
                CListMapView.getHandler(this.mapView).obtainMessage(1));
        }
    }

    @Override
    public final void onReceivePoi(BDLocation location) {}
}
