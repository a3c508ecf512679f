/*
 * Lays out children by one linear scale from degrees to pixels around the centre. refresh()
 * rebuilds a TextView for each overlay item or location fix and gives it a point in its
 * LayoutParams. onLayout then puts the bottom centre of each such child on its point, and
 * onTouchEvent turns a tap back into a point by the same scale. MapController writes center and
 * zoom directly and asks for a new layout, so the markers move without another refresh().
 */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu map SDK's map view, as a plain renderer (no tiles): a flat background on
 * which each item of an ItemizedOverlay is a marker ("Marker 1", "Marker 2", ... with the
 * overlay's marker picture) at its projected point, the fix of a MyLocationOverlay a "My location"
 * mark, child views with a point sit above it, and a line tells the centre and zoom. Tapping a
 * marker calls the overlay's onTap(index); tapping elsewhere calls onTap(point, map).
 */
public class MapView extends ViewGroup {
	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 12;
	boolean clickEnabled;
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final List<View> rendered = new ArrayList<View>();
	private final MapController controller = new MapController(this);
	private final TextView status;
	private Button zoomIn;
	private Button zoomOut;
	private boolean destroyed;

	public MapView(Context context) {
		super(context);
		setBackgroundColor(0xffdde8cc);
		status = new TextView(context);
		status.setTextColor(0xff444444);
		addView(status);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public GeoPoint getMapCenter() {
		return center;
	}

	public int getZoomLevel() {
		return zoom;
	}

	public void setBuiltInZoomControls(boolean on) {
		if (on && zoomIn == null) {
			zoomIn = zoomButton("+", 1);
			zoomOut = zoomButton("-", -1);
		}
	}

	private Button zoomButton(String text, final int step) {
		Button button = new Button(getContext());
		button.setText(text);
		button.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				controller.setZoom(zoom + step);
			}
		});
		addView(button);
		return button;
	}

	/** Draws the overlays again: one marker view per overlay item, one mark for a location fix. */
	public void refresh() {
		for (View view : rendered) {
			removeView(view);
		}
		rendered.clear();
		for (Overlay overlay : overlays) {
			if (overlay instanceof ItemizedOverlay) {
				final ItemizedOverlay<?> items = (ItemizedOverlay<?>) overlay;
				for (int i = 0; i < items.size(); i++) {
					final int index = i;
					TextView marker = mark("Marker " + (i + 1), items.getItem(i).getPoint(), items.getMarker());
					marker.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							items.onTap(index);
						}
					});
				}
			} else if (overlay instanceof MyLocationOverlay && ((MyLocationOverlay) overlay).getMyLocation() != null) {
				MyLocationOverlay me = (MyLocationOverlay) overlay;
				LocationData data = me.getMyLocation();
				TextView mark = mark(me.isCompassEnable() ? "My location, heading " + (int) data.direction : "My location",
						new GeoPoint((int) (data.latitude * 1E6), (int) (data.longitude * 1E6)), null);
				mark.setTextColor(0xff1565c0);
			}
		}
		requestLayout();
		invalidate();
	}

	private TextView mark(String text, GeoPoint point, Drawable picture) {
		TextView view = new TextView(getContext());
		view.setText(text);
		view.setTextColor(0xff000000);
		view.setCompoundDrawables(picture, null, null, null);
		addView(view, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, point, LayoutParams.BOTTOM_CENTER));
		rendered.add(view);
		return view;
	}

	/**
	 * Empty here, unlike the Baidu SDK, where onResume and onPause resume and pause the map's
	 * rendering along with the activity.
	 */
	public void onResume() {
	}

	public void onPause() {
	}

	public void destroy() {
		destroyed = true;
		overlays.clear();
		removeAllViews();
	}

	public boolean isDestroyed() {
		return destroyed;
	}

	public void onSaveInstanceState(Bundle state) {
		state.putInt("mapview.latitude", center.getLatitudeE6());
		state.putInt("mapview.longitude", center.getLongitudeE6());
		state.putInt("mapview.zoom", zoom);
	}

	/**
	 * Equal pixels per degree on both axes, unlike the Baidu SDK's Mercator projection, so places
	 * far from the centre sit differently from the real map.
	 */
	private double pixelsPerDegree() {
		return 256 * Math.pow(2, zoom) / 360;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!clickEnabled) {
			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			double scale = pixelsPerDegree();
			GeoPoint point = new GeoPoint(center.getLatitudeE6() - (int) ((event.getY() - getHeight() / 2) / scale * 1E6),
					center.getLongitudeE6() + (int) ((event.getX() - getWidth() / 2) / scale * 1E6));
			for (Overlay overlay : new ArrayList<Overlay>(overlays)) {
				if (overlay instanceof ItemizedOverlay) {
					((ItemizedOverlay<?>) overlay).onTap(point, this);
				}
			}
		}
		return true;
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		setMeasuredDimension(getDefaultSize(480, widthSpec), getDefaultSize(480, heightSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		status.setText(String.format(java.util.Locale.US, "Centre %.5f, %.5f, zoom %d", center.getLatitudeE6() / 1E6, center.getLongitudeE6() / 1E6, zoom));
		int width = r - l;
		int height = b - t;
		double scale = pixelsPerDegree();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			ViewGroup.LayoutParams params = child.getLayoutParams();
			if (child == status) {
				child.layout(0, height - h, w, height);
			} else if (child == zoomIn || child == zoomOut) {
				int x = width - w * (child == zoomIn ? 2 : 1);
				child.layout(x, height - h, x + w, height);
			} else if (params instanceof LayoutParams && ((LayoutParams) params).point != null) {
				GeoPoint point = ((LayoutParams) params).point;
				int x = width / 2 + (int) ((point.getLongitudeE6() - center.getLongitudeE6()) / 1E6 * scale);
				int y = height / 2 - (int) ((point.getLatitudeE6() - center.getLatitudeE6()) / 1E6 * scale);
				child.layout(x - w / 2, y - h, x - w / 2 + w, y);
			} else {
				child.layout(0, 0, w, h);
			}
		}
	}

	/** A child's place on the map: its point (bottom centre of the child) and alignment. */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public static final int BOTTOM_CENTER = 81;
		public GeoPoint point;
		public int align;

		public LayoutParams(int width, int height, GeoPoint point, int align) {
			super(width, height);
			this.point = point;
			this.align = align;
		}
	}
}
