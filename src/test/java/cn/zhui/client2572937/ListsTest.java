/*
 * Robolectric tests that drive the article, category and grid list screens through AppDriver. Each
 * test starts from the launched main screen, taps into a list, and checks either the visible texts
 * or the CListView internals. Removal tests also wait for the JSON server state to record the
 * removed SourceID, then close the result screen so the list underneath shows its reloaded rows.
 */
package cn.zhui.client2572937;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import cn.zhui.client2572937.component.LayoutRelative;
import cn.zhui.client2572937.view.CListView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.ActionItem;
import unnamed.OpenListTask;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
		app.launchMain();
	}

	/**
	 * Returns the first CListView that AppDriver.views collects under the top window, so a screen
	 * holding more than one list is read by its first match.
	 */
	private CListView list() {
		List<CListView> views = new ArrayList<>();
		AppDriver.views(app.top().getWindow().getDecorView(), CListView.class, views);
		return views.get(0);
	}

	@Test
	public void articleListOpensWithFirstPageAndMoreRow() {
		app.tap("Articles");
		assertTrue(app.texts().contains("Article 1 text"));
		assertTrue(app.texts().contains("Article 3 text"));
		assertFalse(app.texts().contains("Article 4 text"));
		assertEquals(4, CListView.getContentItems(list()).size());
	}

	@Test
	public void removingActionRemovesTheRowHereAndOnTheServer() throws Exception {
		app.tap("Articles").tap("Remove");
		app.settle();
		// The server is polled rather than checked once because the removal request completes off
		// the main thread.
		app.await(() -> app.server.state().toString().contains("\"SourceID\":\"a1\""));
		// Finishing the screen that the Remove action opened brings the list back, and that list
		// must already lack the removed row.
		app.top().finish();
		app.settle();
		assertTrue(app.texts().contains("Article 2 text"));
		assertFalse(app.texts().contains("Article 1 text"));
	}

	@Test
	public void recycledRowShowsTheButtonOfItsOneAction() {
		app.tap("Articles");
		ListView rows = CListView.getListView(list());
		// A view built for position 2 is handed back as the convertView for position 0. The
		// recycled row must still end up with the visible Remove button of row 0's single action.
		View row = rows.getAdapter().getView(2, null, rows);
		row = rows.getAdapter().getView(0, row, rows);
		Button button = row.findViewById(R.id.articlelist_action);
		assertEquals(View.VISIBLE, button.getVisibility());
		assertEquals("Remove", button.getText().toString());
	}

	@Test
	public void negativeModeAddsTheListToItsContainer() {
		app.tap("Articles");
		BaseActivity screen = (BaseActivity) app.top();
		LayoutRelative box = new LayoutRelative(screen);
		// The list is opened with -1 and an explicit container and layout params, so the result
		// must be added as a child of that container rather than replace the screen.
		new OpenListTask(screen, (ActionItem) screen.getIntent().getSerializableExtra("ActionItem"), "", -1, null, box,
				new RelativeLayout.LayoutParams(-1, -1)).execute();
		app.settle();
		assertTrue(box.getChildAt(0) instanceof CListView);
	}

	@Test
	public void categoryPickReloadsItsRows() {
		app.tap("Articles").tap("Tips");
		// Picking the second category sets the selected index to 1 and starts a reload. The wait
		// needs both the index and a finished load, or the rows could still be the old ones.
		app.await(() -> !CListView.isLoading(list()) && CListView.getSelectedIndex(list()) == 1);
		app.settle();
		assertTrue(app.texts().contains("Article 2 text"));
		assertFalse(app.texts().contains("Article 1 text"));
	}

	@Test
	public void gridRowOpensItsChildren() {
		app.tap("Picture articles").tap("Picture article 1");
		app.await(() -> app.texts().contains("Detail of picture article 1"));
		assertFalse(app.texts().contains("Picture article 2"));
	}

	@Test
	public void removingTheLastGridRowShowsTheEmptyView() {
		// Each Remove opens a result screen that echoes the SourceID. Once both grid rows are
		// gone, the grid shows its empty-view text instead of rows.
		app.tap("Picture articles").tap("Remove");
		app.await(() -> app.texts().contains("Received SourceID: pa1"));
		app.top().finish();
		app.settle();
		app.tap("Remove");
		app.await(() -> app.texts().contains("Received SourceID: pa2"));
		app.top().finish();
		app.settle();
		assertTrue(app.texts().contains("Nothing here"));
		assertFalse(app.texts().contains("Picture article 2"));
	}
}
