/*
 * Drives each list screen from the home screen and checks its items through static accessors on
 * the view classes. Paging, category picks and child loads finish in the background, so tests tap
 * a home entry, find the screen's view with screen(), then await() on page, loading-flag and size
 * accessors before asserting. setUp builds the driver and launches main for every test.
 */
package cn.zhui.client2572937;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import cn.zhui.client2572937.view.CListFullView;
import cn.zhui.client2572937.view.CListGalleryView;
import cn.zhui.client2572937.view.CListGridImgTxtView;
import cn.zhui.client2572937.view.CListGridView;
import cn.zhui.client2572937.view.CListView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.ActionItem;
import unnamed.TextItemAdapter;

/** The full list, the grids, the gallery and the article list's load-more row. */
@RunWith(RobolectricTestRunner.class)
public class ListKindsTest {

	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
		app.launchMain();
	}

	/**
	 * First view of the requested type under the top window; throws if the screen has none.
	 */
	private <T extends View> T screen(Class<T> type) {
		List<T> views = new ArrayList<>();
		AppDriver.views(app.top().getWindow().getDecorView(), type, views);
		return views.get(0);
	}

	@Test
	public void articleListMoreRowAppendsTheNextPage() {
		// The wait requires page 2, the loading flag clear and seven items, so the next page is
		// appended to the first rather than replacing it.
		app.tap("Articles").tap("More…");
		CListView list = screen(CListView.class);
		app.await(() -> CListView.getPage(list) == 2 && !CListView.isLoading(list) && CListView.getContentItems(list).size() == 7);
		app.settle();
		assertTrue(CListView.getContentItems(list).get(5).toString().equals("Article 6 text"));
	}

	@Test
	public void fullListLoadsMoreThenOpensARowsChildren() {
		app.tap("Full list").tap("More…");
		CListFullView list = screen(CListFullView.class);
		app.await(() -> CListFullView.getPage(list) == 2 && !CListFullView.isLoading(list));
		app.settle();
		assertEquals(5, CListFullView.getContentItems(list).size());
		// Tapping a row replaces the list with that row's children, two parts for entry 3.
		app.tap("Entry 3");
		app.await(() -> CListFullView.getContentItems(list).size() == 2 && !CListFullView.isLoading(list));
		app.settle();
		assertTrue(app.texts().contains("Part 1 of entry 3"));
	}

	@Test
	public void recycledRowsShowTheirOwnButtonAndStatus() {
		app.tap("Full list");
		ListView rows = CListFullView.getListView(screen(CListFullView.class));
		// Row 2's view is reused for row 0 and must still show the action button; likewise a grid
		// cell built for an item with iconType 10 and reused for a plain item must come out with
		// no image drawable.
		View row = rows.getAdapter().getView(2, null, rows);
		row = rows.getAdapter().getView(0, row, rows);
		assertEquals(View.VISIBLE, row.findViewById(R.id.actionButton).getVisibility());
		app.back().tap("Picture menu");
		ActionItem working = new ActionItem(), plain = new ActionItem();
		working.iconType = 10;
		TextItemAdapter menu = new TextItemAdapter(screen(CListGridImgTxtView.class), new ArrayList<>(List.of(working, plain)));
		View cell = menu.getView(1, menu.getView(0, null, null), null);
		assertNull(((ImageView) cell.findViewById(R.id.image)).getDrawable());
	}

	@Test
	public void fullListRemovingActionTakesTheRowAway() {
		app.tap("Full list").tap("Remove");
		// Remove posts the row's SourceID, and the wait polls the server state's JSON text for f1;
		// once the screen it opened is finished, the list shows Entry 2 but no longer Entry 1.
		app.await(() -> app.server.state().toString().contains("\"SourceID\":\"f1\""));
		app.top().finish();
		app.settle();
		assertTrue(app.texts().contains("Entry 2"));
		assertTrue(!app.texts().contains("Entry 1"));
	}

	@Test
	public void gridShowsCellsAndACategoryPickReloadsThem() {
		app.tap("Picture grid");
		CListGridView grid = screen(CListGridView.class);
		assertEquals(6, CListGridView.getGridItems(grid).size());
		// Picking Blue selects index 1 and reloads the grid with four cells in place of six.
		app.tap("Blue");
		app.await(() -> CListGridView.getSelectedIndex(grid) == 1 && !CListGridView.isLoading(grid) && CListGridView.getGridItems(grid).size() == 4);
	}

	@Test
	public void gridCellOpensItsChildren() {
		app.tap("Picture grid");
		CListGridView grid = screen(CListGridView.class);
		// Clicking the first cell loads its children into the same grid, a single item.
		CListGridView.getGridView(grid).getChildAt(0).performClick();
		app.await(() -> !CListGridView.isLoading(grid) && CListGridView.getGridItems(grid).size() == 1);
	}

	@Test
	public void imageTextGridMenuPickReloadsThePictures() {
		app.tap("Picture menu");
		CListGridImgTxtView grid = screen(CListGridImgTxtView.class);
		assertEquals(4, CListGridImgTxtView.getContentItems(grid).size());
		// Night is the second menu entry, and its pick reloads two pictures in place of four.
		app.tap("Night");
		app.await(() -> CListGridImgTxtView.getSelectedIndex(grid) == 1 && CListGridImgTxtView.getContentItems(grid).size() == 2);
	}

	@Test
	public void galleryBannersShowFormattedPriceAndStruckOriginal() {
		app.tap("Gallery");
		CListGalleryView gallery = screen(CListGalleryView.class);
		assertEquals(3, CListGalleryView.getBanners(gallery).size());
		app.settle();
		View first = CListGalleryView.getGallery(gallery).getChildAt(0);
		TextView price = (TextView) first.findViewById(R.id.price);
		TextView original = (TextView) first.findViewById(R.id.originalPrice);
		// Both prices carry the "Price: " label; the current one is shown with two decimals and
		// the original as 12, struck through by the paint's flag.
		assertEquals("Price: 10.50", price.getText().toString());
		assertEquals("Price: 12", original.getText().toString());
		assertTrue((original.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
	}

	@Test
	public void galleryCategoryPickReloadsTheBanners() {
		// New is the first category, index 0, and its pick reloads two banners in place of three.
		app.tap("Gallery").tap("New");
		CListGalleryView gallery = screen(CListGalleryView.class);
		app.await(() -> CListGalleryView.getSelectedIndex(gallery) == 0 && !CListGalleryView.isLoading(gallery) && CListGalleryView.getBanners(gallery).size() == 2);
	}
}
