/*
 * Robolectric tests for the places map screen, which is opened in setUp from the main screen.
 * Markers appear only for places that have a position. The first tap on a marker shows a title
 * pop-up, and a second tap runs the place's action, usually a card screen. Other tests cover the
 * location button, with its compass and label, and the host activity passing state saving and
 * destruction on to the map.
 */
package cn.zhui.client2572937;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import cn.zhui.client2572937.view.CListMapView;
import cn.zhui.client2572937.view.CListView;
import com.baidu.mapapi.map.MapView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapTest {

	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
		app.launchMain();
		app.tap("Places map");
	}

	/**
	 * First CListMapView under the top window, used to reach its location client and overlay.
	 */
	private CListMapView map() {
		List<CListMapView> views = new ArrayList<>();
		AppDriver.views(app.top().getWindow().getDecorView(), CListMapView.class, views);
		return views.get(0);
	}

	/**
	 * Yields the pop-up's "text" TextView content only while the pop-up is VISIBLE, and null when
	 * it is hidden or has no such TextView. A null result therefore means "no title shown".
	 */
	private String popupTitle() {
		View popup = CListMapView.getPopupView();
		return popup.getVisibility() == View.VISIBLE ? AppDriver.find(popup, "text") instanceof android.widget.TextView
				? ((android.widget.TextView) AppDriver.find(popup, "text")).getText().toString() : null : null;
	}

	@Test
	public void mapListShowsLocatedPlacesAsMarkersCentredOnTheFirst() {
		assertTrue(app.texts().contains("Marker 1"));
		assertTrue(app.texts().contains("Marker 3"));
		assertFalse(app.texts().contains("Marker 4"));
		// The first place has no position: the map centres on the first one that has.
		assertEquals(31230400, CListMapView.getMapView().getMapCenter().getLatitudeE6());
		assertEquals(14, CListMapView.getMapView().getZoomLevel());
	}

	@Test
	public void firstTapShowsTitleSecondOpensTheCard() {
		app.tap("Marker 1");
		assertEquals("City Museum", popupTitle());
		// The same marker tapped again while its title is showing opens the card instead of
		// toggling the title.
		app.tap("Marker 1");
		assertTrue(app.top() instanceof MapCardActivity);
		List<String> texts = app.texts();
		assertTrue(texts.contains("City Museum"));
		assertTrue(texts.contains("201 People's Avenue"));
		assertTrue(texts.contains("350 m"));
		assertTrue(texts.contains("021-5550102"));
	}

	@Test
	public void cardCallOpensTheDialerWithTheNumber() {
		app.tap("Marker 1").tap("Marker 1").tap("Call");
		// The dial intent is the last one in app.external, the intents the app sent to other apps.
		Intent dial = app.external.get(app.external.size() - 1);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:021-5550102", dial.getDataString());
	}

	@Test
	public void locateFollowsTheFixWithCompassAndTogglesOff() {
		app.tap("Locate");
		// The fix arrives asynchronously, so the test waits until the location data has a non-zero
		// latitude.
		app.await(() -> CListMapView.getLocationData(map()).latitude != 0);
		app.settle();
		assertEquals(31.233, CListMapView.getLocationData(map()).latitude, 1e-9);
		assertEquals(25f, CListMapView.getLocationData(map()).accuracy, 0f);
		// A fix at latitude 31.233 recentres the map to 31233000 in E6 units, meaning the map
		// follows the fix.
		assertEquals(31233000, CListMapView.getMapView().getMapCenter().getLatitudeE6());
		assertTrue(CListMapView.getLocationOverlay(map()).isCompassEnable());
		assertTrue(app.texts().contains("My location, heading 90"));
		// A second tap on Locate stops the location client and restores the plain label.
		app.tap("Locate");
		assertFalse(CListMapView.getLocationClient(map()).isStarted());
		assertTrue(app.texts().contains("My location"));
	}

	@Test
	public void markersAfterAPlaceWithoutPositionKeepTheirOwnPlace() {
		// Marker 2 is the third place (River Park): its selected action (the card) wins over the first.
		app.tap("Marker 2");
		assertEquals("River Park", popupTitle());
		app.tap("Marker 2");
		assertTrue(app.top() instanceof MapCardActivity);
		assertTrue(app.texts().contains("8 Bund Walk"));
	}

	@Test
	public void otherActionsRunThroughTheDispatcher() {
		app.tap("Marker 3").tap("Marker 3");
		// A non-card action opens a new BaseActivity. The wait also requires that no marker text
		// remains, so the check does not run against the map screen.
		app.await(() -> app.top() instanceof BaseActivity && !(app.top() instanceof MapCardActivity)
				&& !app.texts().contains("Marker 3"));
		app.settle();
		List<CListView> lists = new ArrayList<>();
		AppDriver.views(app.top().getWindow().getDecorView(), CListView.class, lists);
		assertEquals(1, lists.size());
	}

	@Test
	public void tapOnTheMapElsewhereHidesTheTitleAndASecondTapShowsItAgain() {
		app.tap("Marker 1");
		MapView mapView = CListMapView.getMapView();
		long now = SystemClock.uptimeMillis();
		// A down/up pair at (5, 5) is a tap on empty map away from any marker, which hides the
		// title pop-up.
		mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
		assertEquals(null, popupTitle());
		// The marker is still selected: the next tap on it opens the card.
		app.tap("Marker 2");
		assertEquals("River Park", popupTitle());
	}

	@Test
	public void hostPassesSaveStateAndDestroyToTheMap() {
		CListMapView view = map();
		app.tap("Locate");
		Bundle state = new Bundle();
		((BaseActivity) app.top()).stateSaver.save(state);
		assertEquals(31233000, state.getInt("mapview.latitude"));
		// Leaving the screen must stop location updates and destroy the MapView. Otherwise the
		// client would keep running after its host is gone.
		app.back();
		assertFalse(CListMapView.getLocationClient(view).isStarted());
		assertTrue(CListMapView.getMapView().isDestroyed());
	}
}
