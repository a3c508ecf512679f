package unnamed;

import android.graphics.drawable.Drawable;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLoadTask implements Runnable {
    private CListMapView mapView;

    public MapLoadTask(CListMapView clv) {
        this.mapView = clv;
    }

    @Override
    public final void run() {


        // Centres on the first grid item, so at least one item is needed. Degree text is scaled to
        // microdegrees, e.g. 39.9 becomes 39900000. Non-numeric text throws.
        GeoPoint point = new GeoPoint((int) (1000000.0D * Double.parseDouble(((GridItem) CListMapView.a(this.mapView).f.get(0)).h.e.d)), (int) (1000000.0D * Double.parseDouble(((GridItem) CListMapView.a(this.mapView).f.get(0)).h.e.c)));
        CListMapView.b(this.mapView).setZoom(14);
        CListMapView.b(this.mapView).setCenter(point);
        CListMapView.b(this.mapView).enableClick(true);
        CListMapView.a().setBuiltInZoomControls(true);

        Drawable localDrawable = this.mapView.getResources().getDrawable(R.drawable.target);
        localDrawable.setBounds(0, 0, localDrawable.getIntrinsicWidth(), localDrawable.getIntrinsicHeight());

        CListMapView.a(this.mapView, new PoiOverlay(this.mapView, localDrawable, CListMapView.a(this.mapView).f, CListMapView.a()));
        CListMapView.a().getOverlays().add(CListMapView.c(this.mapView));
        CListMapView.c(this.mapView).addItem(CListMapView.d(this.mapView));
        CListMapView.a().refresh();

        // The popup view is added to the map hidden, to be shown later.
        CListMapView.a(CListMapView.e(this.mapView).getLayoutInflater().inflate(R.layout.map_popview, null));

        MapView.LayoutParams layoutParam = new MapView.LayoutParams(-2, -2, null, 0);

        CListMapView.a().addView(CListMapView.b(), layoutParam);
        CListMapView.b().setVisibility(8);
    }
}
