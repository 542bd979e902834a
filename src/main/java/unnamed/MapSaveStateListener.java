/*
 * restoreInstanceState hands its bundle to the shared map view's onSaveInstanceState, so the map
 * writes its state into that bundle; no view is stored.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client2177676.view.CListMapView;

public final class MapSaveStateListener implements StateRestorable {

    public MapSaveStateListener(CListMapView listMapView) {}

    @Override
    public final void restoreInstanceState(Bundle outState) {
        CListMapView.getMapView().onSaveInstanceState(outState);
    }
}
