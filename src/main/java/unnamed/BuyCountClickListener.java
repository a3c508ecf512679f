package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.component.MyRange;
import cn.zhui.client2572937.view.WeShopOrderSubmitView;

public final class BuyCountClickListener implements View.OnClickListener {

	final WeShopOrderSubmitView view;

	public BuyCountClickListener(WeShopOrderSubmitView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		// Seeds the pending count with the sku's current buyCount, so the range listener can tell
		// whether it changed.
		WeShopOrderSubmitView.setBuyCount(view,
				WeShopOrderSubmitView.getSku(view).buyCount);
		// The dialog is built once and reused, so later taps reshow it with its existing
		// listeners, its range set back to the sku's count.
		if (WeShopOrderSubmitView.getCountDialog(view) == null)// 打开选择框
		{
			WeShopOrderSubmitView.setCountDialog(view, new Dialog(
					WeShopOrderSubmitView.getActivity(view)));
			WeShopOrderSubmitView.getCountDialog(view).requestWindowFeature(
					Window.FEATURE_NO_TITLE);
			WeShopOrderSubmitView.getCountDialog(view).setCanceledOnTouchOutside(true);
			WeShopOrderSubmitView.getCountDialog(view).setContentView(
					R.layout.paynumpop_second);
			WeShopOrderSubmitView.getCountDialog(view).show();
			((TextView) WeShopOrderSubmitView.getCountDialog(view)
					.findViewById(R.id.numpopcountstock)).setText(""
					+ WeShopOrderSubmitView.getSku(view).stock);
			// 显示数量选择框
			MyRange range = (MyRange) WeShopOrderSubmitView.getCountDialog(view)
					.findViewById(R.id.myrange);
			// The stock text and range maximum are read from the sku only when the dialog is first
			// built; the starting count on every tap.
			range
					.setCount(WeShopOrderSubmitView.getSku(view).buyCount);
			range.setMax(WeShopOrderSubmitView.getSku(view).stock);
			range.setOnChange(new RangeChangeListener(this));

			WeShopOrderSubmitView.getCountDialog(view).findViewById(R.id.confirm)
					.setOnClickListener(new ConfirmBuyClickListener(this));
			WeShopOrderSubmitView.getCountDialog(view).findViewById(R.id.cancel)
					.setOnClickListener(new CancelDialogClickListener(this));
		} else {
			((MyRange) WeShopOrderSubmitView.getCountDialog(view).findViewById(R.id.myrange))
					.setCount(WeShopOrderSubmitView.getSku(view).buyCount);
			WeShopOrderSubmitView.getCountDialog(view).show();
		}
	}
}
