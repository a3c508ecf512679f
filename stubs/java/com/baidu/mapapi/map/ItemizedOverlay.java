package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu map SDK's marker overlay: keeps its items and marker; the map view (the
 * renderer) shows each item as a tappable marker and calls onTap(index), and onTap(point, map) for
 * a tap elsewhere on the map.
 */
public class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
	private final Drawable marker;
	private final MapView mapView;
	private final List<Item> items = new ArrayList<Item>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
		this.marker = marker;
		this.mapView = mapView;
	}

	public void addItem(List<Item> list) {
		items.addAll(list);
	}

	public void addItem(Item item) {
		items.add(item);
	}

	public Item getItem(int index) {
		return items.get(index);
	}

	public int size() {
		return items.size();
	}

	Drawable getMarker() {
		return marker;
	}

	protected boolean onTap(int index) {
		return false;
	}

	public boolean onTap(GeoPoint point, MapView mapView) {
		return false;
	}
}
