/*
 * On onHostResume, resumes the statically reached map view, so the constructor keeps nothing.
 */
package unnamed;

import cn.ralrotra.client2177676.view.CListMapView;

public final class MapResumeListener implements AdapterUpdateCallback {

    public MapResumeListener(CListMapView listMapView) {}

    @Override
    public final void onHostResume() {
        CListMapView.getMapView().onResume();
    }
}
