/*
 * Places a marker for each list page that has both a latitude and a longitude, and handles taps on
 * those markers. The constructor converts the coordinates, adds an OverlayItem to the map view's
 * shared overlay list and keeps the matching page in items. A first tap on a marker moves the
 * popup there, shows the page's title and selects the marker. A second tap on the selected marker
 * clears the selection and opens the page's default action, or a MapCardActivity for type 16. A
 * tap on the map hides the popup.
 */
package unnamed;

import android.view.ViewGroup.LayoutParams;
import android.view.View;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import cn.ralrotra.client2177676.MapCardActivity;
import cn.ralrotra.client2177676.view.CListMapView;
import cn.ralrotra.client2177676.R;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class MarkerOverlay  extends ItemizedOverlay {
	private CListMapView mapView;
    private ArrayList items;
    private TextView titleView;
    private GeoPoint[] points;

    public MarkerOverlay(CListMapView listMapView, Drawable marker,
        ArrayList pages, MapView map) {
        super(marker, map);
        this.mapView = listMapView;
        // only the entries that get a marker, so that a marker's index is its entry's index
        this.items = new ArrayList();
        // The array is sized to all pages, so slots for pages without coordinates stay null.
        this.points = new GeoPoint[pages.size()];
        for (int i = 0; i < this.points.length; i++) {
            // Both strings must be non-null; an empty latitude or longitude skips the page.
            if ((!((ContentPage) pages.get(i)).detail.location.latitude.equals("")) && (!((ContentPage) pages.get(i)).detail.location.longitude.equals(""))) {
                // The latitude and the longitude become microdegrees; for example
                // "116.404" gives 116404000. Text that is not numeric throws
                // NumberFormatException.
                this.points[i] = new GeoPoint(
                    (int) (Double.parseDouble(((ContentPage) pages.get(i)).detail.location.latitude) * 1000000.0D), 
                    (int) (Double.parseDouble(((ContentPage) pages.get(i)).detail.location.longitude) * 1000000.0D));
                // The overlay list lives on CListMapView, and onTap later reads points from it by
                // the tapped index.
                CListMapView.getOverlayItems(listMapView).add(new OverlayItem(this.points[i], "", ""));
                this.items.add(pages.get(i));
            }
        }
    }

    @Override
    protected final boolean onTap(int index) {
        // A second tap on the already selected marker opens its action
        if (CListMapView.getSelectedMarker(this.mapView) == index) {
            ContentPage page = (ContentPage) this.items.get(CListMapView.getSelectedMarker(this.mapView));
            // A page with no actions keeps its selection and still consumes the tap.
            if ((page.actions == null) || (page.actions.size() <= 0)) {
                return true;
            }
            Object action = (ActionItem) page.actions.get(0);
            // The first action marked isDefault wins; otherwise the first action is used.
            for (int j = 0; j < page.actions.size(); j++) {
                if (((ActionItem) page.actions.get(j)).isDefault) {
                    action = (ActionItem) page.actions.get(j);
                    break;
                }
            }
            if (action != null) {
                // Resetting the selection to -1, which no tap index equals, makes the next tap on
                // this marker show the popup again instead of relaunching the action.
                CListMapView.setSelectedMarker(this.mapView, -1);
                // Type 16 opens MapCardActivity with the item's location instead of the generic
                // launcher.
                if (((ActionItem) action).type != 16) {
                	ActionLauncher.launchActionFromContext(CListMapView.getActivity(this.mapView), (ActionItem) action, null);
                    return true;
                }
                Intent intent = new Intent(CListMapView.getActivity(this.mapView), MapCardActivity.class);
                intent.putExtra("isExtends", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putSerializable("mapitem", page.detail.location);
                intent.putExtras(bundle);
                CListMapView.getActivity(this.mapView).startActivity(intent);
                return true;
            }
            return true;
        }
        // The first tap only moves the popup onto the marker and records index as selected.
        GeoPoint point = ((OverlayItem) CListMapView.getOverlayItems(mapView).get(index)).getPoint();
        CListMapView.getMapView().updateViewLayout(CListMapView.getPopupView(),
            new MapView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, point, 1));
        CListMapView.getPopupView().setVisibility(View.VISIBLE);
        // The title comes from the items entry at the same index as the tapped overlay item.
        this.titleView = ((TextView) CListMapView.getPopupView().findViewById(R.id.row_title));
        this.titleView.setText(((ContentPage) this.items.get(index)).detail.location.title);
        CListMapView.setSelectedMarker(this.mapView, index);
        return true;
    }

    @Override
    public final boolean onTap(GeoPoint point, MapView map) {
        // Any map tap hides the popup first; hit handling and the return value are left to the
        // superclass.
        CListMapView.getPopupView().setVisibility(View.GONE);
        return super.onTap(point, map);
    }
}
