package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.CListMapView;

public final class MapClickListener implements View.OnClickListener {
    final CListMapView mapView;

    public MapClickListener(CListMapView clv) {
        this.mapView = clv;
    }

    @Override
    public final void onClick(View view) {
        // Posts a CompassToggleTask through the view's handler instead of acting directly in the click.
        CListMapView.getHandler(this.mapView).post(new CompassToggleTask(this));
    }
}
