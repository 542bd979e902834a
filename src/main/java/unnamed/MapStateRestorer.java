/*
 * Passes a saved-state bundle to the map view returned by CListMapView's static accessor, so that
 * view restores its state.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client2177676.view.CListMapView;

public class MapStateRestorer
{

	public MapStateRestorer(CListMapView view)
	{
	}

	public void restoreState(Bundle savedInstanceState)
	{
		CListMapView.getMapView().onRestoreInstanceState(savedInstanceState);//恢复地图界面
	}
	
}
