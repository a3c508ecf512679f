/*
 * Loads one shop item's details off the main thread and then shows them, either inline or on a new
 * screen. The constructor shows a loading dialog at once. doInBackground fetches and parses the
 * item into the itemInfo field. onPostExecute reads that field, picks the display by mode and
 * closes the dialog. A negative mode adds a detail view to the given container, 0 starts a new
 * activity, and 1 starts it for a result under request code 60234.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.component.LayoutRelative;
import cn.zhui.client2572937.view.WeShopDetailPageView;

public final class ItemDetailTask extends AsyncTask<Object, Object, WeShopItemInfo> {
	 
	private Context context;
	private ActionItem actionItem;
	private LayoutRelative container;
	private LoadingDialog progressDialog;
	private Intent intent;
	private RelativeLayout.LayoutParams layoutParams;
	private WeShopItemInfo itemInfo;
	
	private InnerItem innerItem;
	
	/**
	 * Negative shows the item inline, 0 starts the screen and 1 waits for its result; any other
	 * non-negative value builds the intent but starts nothing.
	 */
	private int mode;
	
	public ItemDetailTask(Context c, ActionItem actionItem, int choice, InnerItem innerItem,
			LayoutRelative relate,
			RelativeLayout.LayoutParams layout) {
		this.context = c;
		this.actionItem = actionItem;
		mode = choice;
		this.innerItem = innerItem;
		this.container = relate;
		this.layoutParams = layout;
		progressDialog = LoadingDialog.create(c);
		progressDialog.show();
	}

	@Override
	protected final WeShopItemInfo doInBackground(Object... params) {
		return loadItem();
	}

	// 1.加载单元信息
	private WeShopItemInfo loadItem() {
		try {
			Context context = this.context;
			// sourceId must hold a decimal number; otherwise parsing throws, and the catch below
			// reports it with itemInfo left null.
			long itemId = Long.parseLong(actionItem.sourceId);
			String urlString = UrlBuilder.getBaseUrl(context,"") + "/weshop/item/WsItemDetails." + UrlBuilder.extension + "?itemId=" + itemId + UrlBuilder.getCommonParams(context);
			String response = HttpUtil.request(context,urlString, 0, true,
					false);
			
			itemInfo = new WeShopItemInfo(response);
		} catch (final Exception e) {
			// On failure the dialog is closed and the error shown here. onPostExecute then sees a
			// null itemInfo, skips any display and dismisses the dialog a second time.
			e.printStackTrace();
			progressDialog.dismiss();
			ActionRunner.showError((Activity) context,
					e.getMessage(), null);
		}
		return itemInfo;
	}

	// 2.处理
	@Override
	protected final void onPostExecute(WeShopItemInfo result) {
		// A null itemInfo means the load failed and was already reported, so only the dialog is
		// closed below.
		if (itemInfo != null) {
			if (itemInfo.result.success) {
				if (mode < 0) {
					WeShopDetailPageView weshopDetailPageView = new WeShopDetailPageView(
							this.context);
					weshopDetailPageView.setLayoutParams(layoutParams);
					weshopDetailPageView.setData(
							(BaseActivity) context,
							actionItem, itemInfo);
					this.container.addView(weshopDetailPageView);
					
				} else 
				{
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("WeShopItemInfo", itemInfo);
					
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					
					// Without keepHistory the new screen is not kept in the back stack once the
					// user leaves it.
					if (!actionItem.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					
					if (mode == 0) {// 0 直接跳转，1 等待返回结果
						this.context.startActivity(intent);
					} else if (mode == 1) {
						((Activity) context).startActivityForResult(
								intent, 60234);
					}
				}

			} else {
				ActionRunner.showError((Activity) context,
						itemInfo.result.message, itemInfo.result);
			}
		}
		progressDialog.dismiss();
		super.onPostExecute(result);
	}
}
