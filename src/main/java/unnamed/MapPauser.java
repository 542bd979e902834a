/*
 * Pauses the map view returned by CListMapView's static accessor.
 */
package unnamed;

import cn.ralrotra.client2177676.view.CListMapView;

public class MapPauser
{
	public MapPauser(CListMapView view)
	{
	}
	public void pause()
	{
		CListMapView.getMapView().onPause();
	}
	
}
