package unnamed;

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

/**
 * Overlay indices and indices into items are used interchangeably in onTap.
 */
public final class MarkerOverlay  extends ItemizedOverlay {
	private CListMapView mapView;
    private ArrayList items;
    private TextView titleView;
    private GeoPoint[] points;

    public MarkerOverlay(CListMapView listMapView, Drawable marker,
        ArrayList items2, MapView paramMapView) {
        super(marker, paramMapView);
        this.mapView = listMapView;
        // only the entries that get a marker, so that a marker's index is its entry's index
        this.items = new ArrayList();
        // points is sized to every item, but slots stay null for items without coordinates.
        this.points = new GeoPoint[items2.size()];
        for (int i = 0; i < this.points.length; i++) {
            // Both fields must be non-empty; otherwise no point and no overlay entry are created.
            if ((!((ContentPage) items2.get(i)).detail.location.latitude.equals("")) && (!((ContentPage) items2.get(i)).detail.location.longitude.equals(""))) {
                // The latitude and the longitude become microdegrees; for example
                // "116.404" gives 116404000. Text that is not numeric throws
                // NumberFormatException.
                this.points[i] = new GeoPoint(
                    (int) (Double.parseDouble(((ContentPage) items2.get(i)).detail.location.latitude) * 1000000.0D), 
                    (int) (Double.parseDouble(((ContentPage) items2.get(i)).detail.location.longitude) * 1000000.0D));
                // Entries are appended to the view's shared list, not to a list owned by this
                // overlay.
                CListMapView.getOverlayItems(listMapView).add(new OverlayItem(this.points[i], "", ""));
                this.items.add(items2.get(i));
            }
        }
    }

    @Override
    protected final boolean onTap(int paramInt) {
        // A second tap on the already selected marker opens its action
        if (CListMapView.getSelectedMarker(this.mapView) == paramInt) {
            ContentPage localContentPage = (ContentPage) this.items.get(CListMapView.getSelectedMarker(this.mapView));
            // With no actions the tap is consumed and the selection is kept.
            if ((localContentPage.actions == null) || (localContentPage.actions.size() <= 0)) {
                return true;
            }
            Object localObject = (ActionItem) localContentPage.actions.get(0);
            // The first action marked isDefault wins; otherwise the first action is used.
            for (int j = 0; j < localContentPage.actions.size(); j++) {
                if (((ActionItem) localContentPage.actions.get(j)).isDefault) {
                    localObject = (ActionItem) localContentPage.actions.get(j);
                    break;
                }
            }
            if (localObject != null) {
                // The selection is reset before launching, so the next tap on this marker shows
                // the popup again.
                CListMapView.setSelectedMarker(this.mapView, -1);
                // Type 16 opens MapCardActivity with the item's location instead of the generic
                // launcher.
                if (((ActionItem) localObject).type != 16) {
                	ActionLauncher.launchActionFromContext(CListMapView.getActivity(this.mapView), (ActionItem) localObject, null);
                    return true;
                }
                Intent localIntent = new Intent(CListMapView.getActivity(this.mapView), MapCardActivity.class);
                localIntent.putExtra("isExtends", true);
                // NEW_TASK allows startActivity from a context that is not an Activity.
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle localBundle = new Bundle();
                localBundle.putSerializable("mapitem", localContentPage.detail.location);
                localIntent.putExtras(localBundle);
                CListMapView.getActivity(this.mapView).startActivity(localIntent);
                return true;
            }
            return true;
        }
        // The first tap only moves the popup onto the marker and records paramInt as selected.
        GeoPoint localGeoPoint2 = ((OverlayItem) CListMapView.getOverlayItems(mapView).get(paramInt)).getPoint();
        CListMapView.getMapView().updateViewLayout(CListMapView.getPopupView(),
            new MapView.LayoutParams(-2, -2, localGeoPoint2, 1));
        CListMapView.getPopupView().setVisibility(0);
        this.titleView = ((TextView) CListMapView.getPopupView().findViewById(R.id.row_title));
        this.titleView.setText(((ContentPage) this.items.get(paramInt)).detail.location.title);
        CListMapView.setSelectedMarker(this.mapView, paramInt);
        return true;
    }

    @Override
    public final boolean onTap(GeoPoint paramGeoPoint, MapView paramMapView) {
        // Any map tap hides the popup (GONE) before the default overlay handling runs.
        CListMapView.getPopupView().setVisibility(8);
        return super.onTap(paramGeoPoint, paramMapView);
    }
}
