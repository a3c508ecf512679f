package cn.zhui.client2572937;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.widget.TextView;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
public class CartTest {

	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
		UrlBuilder.loginString = "alice-session";
		MyApplication.cartCount = 0;
	}

	@After
	public void tearDown() {
		UrlBuilder.loginString = "";
		MyApplication.isLoggedIn = false;
	}

	private JSONArray cart() {
		return app.server.state().optJSONObject("carts").optJSONArray("1");
	}

	private String total(int id) {
		return ((TextView) app.top().findViewById(id)).getText().toString();
	}

	/** Alice's cart: 2 Tea sets (White, $25.50) and 1 Mug ($8), added from the item pages. */
	private AppDriver cartOfTwoItems() throws Exception {
		cart().remove(1);
		cart().remove(0);
		app.launchMain().tap("Tea set").tap("Add to cart").type(1, "2").tap("Add to cart");
		app.await(() -> cart().length() == 1);
		app.back().tap("Mug").tap("Add to cart").tap("Add to cart");
		app.await(() -> cart().length() == 2);
		app.tap("Cart");
		app.await(() -> app.texts().contains("Mug Corner"));
		return app;
	}

	@Test
	public void cartShowsTheLinesUnderTheirShopsWithTheTotal() throws Exception {
		cartOfTwoItems();
		assertTrue(app.texts().containsAll(java.util.Arrays.asList("Tea House", "Tea set", "White", "x2", "Mug Corner", "Mug", "x1")));
		assertEquals("59.00", total(R.id.cart_total));
		assertEquals(2, MyApplication.cartCount);
	}
}
