/*
 * Listens for results from other screens and, only for result code 60235, starts an
 * OrderDetailReloadTask on a new thread; the request code is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2572937.view.WeShopOrderDetailPage;

public final class OrderDetailResultListener implements ActivityResultListener {
	final WeShopOrderDetailPage page;

	public OrderDetailResultListener(WeShopOrderDetailPage page) {
		this.page = page;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if (resultCode == 60235)
			new Thread(new OrderDetailReloadTask(this, resultCode)).start();
	}
}
