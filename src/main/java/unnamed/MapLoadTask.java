/*
 * Prepares the map view for a CListMapView's loaded list. It centres on the first grid item that
 * has coordinates and sets zoom 14, click handling and built-in zoom controls. It then builds a
 * PoiOverlay over the grid items with the target marker, adds it and its overlay items, and
 * refreshes the map. Last, it inflates the popup view and attaches it to the map hidden.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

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


        // Centres on the first grid item that has a position (an empty latitude or longitude means
        // none, as in PoiOverlay). Degree text is scaled to microdegrees, e.g. 39.9 becomes
        // 39900000. Non-numeric text throws.
        GeoPoint point = null;
        // The loop stops at the first item yielding a point; if no item has both values, the map
        // keeps its current centre.
        for (int i = 0; point == null && i < CListMapView.getListData(this.mapView).gridItems.size(); i++) {
            GridItem item = CListMapView.getListData(this.mapView).gridItems.get(i);
            if (!item.detail.mapItem.latitude.equals("") && !item.detail.mapItem.longitude.equals(""))
                point = new GeoPoint((int) (1000000.0D * Double.parseDouble(item.detail.mapItem.latitude)), (int) (1000000.0D * Double.parseDouble(item.detail.mapItem.longitude)));
        }
        CListMapView.getMapController(this.mapView).setZoom(14);
        if (point != null)
            CListMapView.getMapController(this.mapView).setCenter(point);
        CListMapView.getMapController(this.mapView).enableClick(true);
        CListMapView.getMapView().setBuiltInZoomControls(true);

        Drawable marker = this.mapView.getResources().getDrawable(R.drawable.target);
        // The marker gets bounds of its intrinsic size; a Drawable without bounds would draw at
        // zero size.
        marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());

        CListMapView.setPoiOverlay(this.mapView, new PoiOverlay(this.mapView, marker, CListMapView.getListData(this.mapView).gridItems, CListMapView.getMapView()));
        // The overlay is registered with the map before its items are added, and refresh then
        // redraws the map with the markers.
        CListMapView.getMapView().getOverlays().add(CListMapView.getPoiOverlay(this.mapView));
        CListMapView.getPoiOverlay(this.mapView).addItem(CListMapView.getOverlayItems(this.mapView));
        CListMapView.getMapView().refresh();

        CListMapView.setPopupView(CListMapView.getActivity(this.mapView).getLayoutInflater().inflate(R.layout.map_popview, null));

        // Wrap-content params with a null GeoPoint and alignment 0; the popup is inflated without
        // a parent and stays hidden after it is added.
        MapView.LayoutParams layoutParam = new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, 0);

        CListMapView.getMapView().addView(CListMapView.getPopupView(), layoutParam);
        CListMapView.getPopupView().setVisibility(View.GONE);
    }
}
