package unnamed;

import android.os.Bundle;

import cn.zhui.client2572937.view.CListMapView;

/**
 * Passes saved state to the shared map view; the constructor argument is not kept.
 */
public final class MapSaveStateListener implements SaveStateCallback {
	public MapSaveStateListener(CListMapView listView) {
		super();
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		CListMapView.getMapView().onSaveInstanceState(outState);
	}
}
