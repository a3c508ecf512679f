/*
 * Saves the shared map view's instance state into the given bundle when the state saver is
 * invoked.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client2572937.view.CListMapView;

public final class MapSaveStateListener implements StateSaver {
	public MapSaveStateListener(CListMapView mapView) {
		super();
	}

	@Override
	public final void save(Bundle outState) {
		CListMapView.getMapView().onSaveInstanceState(outState);
	}
}
