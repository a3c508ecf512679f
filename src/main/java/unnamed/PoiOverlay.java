/*
 * Map overlay of markers for a list of grid items. Markers are made only for items whose latitude
 * and longitude are both non-empty, so marker and item indices can differ, and itemIndex maps
 * between them. Tapping a marker shows the shared popup at it with the item's title and records it
 * as selected; tapping that marker again runs the item's chosen action. Tapping the map hides the
 * popup.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2572937.MapCardActivity;
import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class PoiOverlay extends ItemizedOverlay {
  private CListMapView mapView;
  private TextView titleView;
  private GeoPoint[] points;
  private ArrayList items;
  
  public PoiOverlay(CListMapView mapView, Drawable marker, ArrayList items, MapView mMapView) {
    super(marker, mMapView);
    this.mapView = mapView;
    this.items = items;
    // One slot per item, left null where the item has no coordinates; itemIndex relies on these
    // nulls.
    this.points = new GeoPoint[items.size()];
    for(int i=0;i<this.points.length;i++) {
    	if (!((GridItem)items.get(i)).detail.mapItem.latitude.equals("") && !((GridItem)items.get(i)).detail.mapItem.longitude.equals("")) {
        // Coordinate strings become integer microdegrees, so "30.5" gives 30500000; a non-numeric
        // string makes parseDouble throw.
        this.points[i] = new GeoPoint((int)(Double.parseDouble(((GridItem)items.get(i)).detail.mapItem.latitude) * 1E6), (int)(Double.parseDouble(((GridItem)items.get(i)).detail.mapItem.longitude) * 1E6));
        CListMapView.getOverlayItems(mapView).add(new OverlayItem(this.points[i], "", ""));
    	}
    }
  }
  
  protected final boolean onTap(int i) {
    // A second tap on the already selected marker runs its action
    if (CListMapView.getSelectedIndex(this.mapView) == i) {
      GridItem gridItem = (GridItem)this.items.get(itemIndex(CListMapView.getSelectedIndex(this.mapView)));
      if (gridItem.actions != null && gridItem.actions.size() > 0) {
        // The first action is the default, replaced by the first action flagged selected.
        ActionItem actionItem = gridItem.actions.get(0);
        for (int j=0;j<gridItem.actions.size();j++) {
          if (gridItem.actions.get(j).selected) {
            actionItem = gridItem.actions.get(j);
            break;
          }
        }
        if (actionItem != null) {
          // Clearing the selection makes the next tap on this marker show the popup again instead
          // of repeating the action.
          CListMapView.setSelectedIndex(this.mapView, -1);
          // Type 0x10 opens a map card activity with the item's map data; any other type goes to
          // the general action runner.
          if (actionItem.type == 0x10) {
            Intent intent = new Intent(CListMapView.getActivity(this.mapView), MapCardActivity.class);
            intent.putExtra("isExtends", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putSerializable("mapitem", gridItem.detail.mapItem);
            intent.putExtras(bundle);
            CListMapView.getActivity(this.mapView).startActivity(intent);
          } else {
            ActionRunner.execute(CListMapView.getActivity(this.mapView), actionItem, null);
          }
        }
        return true;
      }
    } else {
      GeoPoint gPoint = CListMapView.getOverlayItems(this.mapView).get(i).getPoint();
      // The shared popup is moved to the tapped marker's point before being made visible.
      CListMapView.getMapView().updateViewLayout(CListMapView.getPopupView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, gPoint, 1));
      CListMapView.getPopupView().setVisibility(View.VISIBLE);
      this.titleView = (TextView)CListMapView.getPopupView().findViewById(R.id.text);
      this.titleView.setText(((GridItem)this.items.get(itemIndex(i))).detail.mapItem.title);
      CListMapView.setSelectedIndex(this.mapView, i);
    }
    return true;
  }
  
  /**
   * The list index of the i-th marker: markers exist only for items with a position, so items
   * without one before it shift the index.
   */
  private int itemIndex(int i) {
    for (int j = 0; j < this.points.length; j++) {
      // Only non-null points count down, so with points [p, null, p] marker 1 maps to item 2.
      if (this.points[j] != null && i-- == 0) {
        return j;
      }
    }
    return -1;
  }

  public final boolean onTap(GeoPoint pt, MapView mapView) {
    CListMapView.getPopupView().setVisibility(View.GONE);
    // Any tap on the map hides the popup before the superclass handles the tap.
    return super.onTap(pt, mapView);
  }
}
