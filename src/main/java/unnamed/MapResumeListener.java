/*
 * Forwards resume to the shared map view, reached statically, so the constructor argument is not
 * stored.
 */
package unnamed;

import cn.zhui.client2572937.view.CListMapView;

public final class MapResumeListener implements ActionCallback {
	public MapResumeListener(CListMapView listView) {
		super();
	}

	@Override
	public final void onResume() {
		CListMapView.getMapView().onResume();
	}
}
