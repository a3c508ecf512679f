/*
 * Loads message history in the background while a loading dialog shows. Then, on the main thread,
 * it either opens BaseActivity with the result and the item's fields or adds a message list view
 * to the given container. A failed status is shown through ActionRunner.showError. When the fetch
 * threw, result is null and only the dialog is dismissed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.component.LayoutRelative;
import cn.zhui.client2572937.view.WeShopMessageHistroyListView;

/**
 * 消息加载任务
 */
public final class MessageLoadTask extends
		AsyncTask<Object, Object, ActionResult> {
	private ActionItem item;
	private Context context;
	// 小于0时在当前容器内显示，0直接打开页面，1打开页面并等待结果
	private int target;
	private InnerItem innerItem;
	private ActionResult result;
	private LoadingDialog dialog;
	private Intent intent;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;

	public MessageLoadTask(Context context, ActionItem item, int target,
			InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.item = item;
		this.target = target;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		// The dialog is shown as soon as the task is built, before execute is called.
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	@Override
	protected final ActionResult doInBackground(Object[] params) {
		return loadMessage();
	}

	private ActionResult loadMessage() {
		try {
			// On an exception, result stays null, which onPostExecute treats as nothing to show.
			result = ApiClient.getMessageHistory(context, item.actionParam, 10, 1);
		} catch (Exception e) {
			e.printStackTrace();
			dialog.dismiss();
			ActionRunner.showError((Activity) context, e.getMessage(), null);
		}
		return result;
	}

	@Override
	protected final void onPostExecute(ActionResult result) {
		if (result != null) {
			if (result.status.success) {
				if (target >= 0) {
					intent = new Intent(context,
							BaseActivity.class);
					intent.putExtra("Message", this.result);
					intent.putExtra("ActionItem", item);
					intent.putExtra("ZID", item.zid);
					intent.putExtra("ActionID", item.actionId);
					intent.putExtra("SourceID", item.sourceId);
					intent.putExtra("ActionParam", item.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory, the opened page is not kept in the back stack once the
					// user leaves it.
					if (!item.keepHistory)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if (target == 0)
						context.startActivity(intent);
					else if (target == 1)
						((Activity) context).startActivityForResult(intent,
								60234);
				} else {
					// A negative target shows the list inside the current container. Context must
					// be a BaseActivity here and in the error branch, because both cast it.
					WeShopMessageHistroyListView listView = new WeShopMessageHistroyListView(
							context);
					listView.setLayoutParams(layoutParams);
					listView.setData((BaseActivity) context, this.result,
							item);
					container.addView(listView);
				}
			} else {
				ActionRunner.showError((BaseActivity) context, result.status.message,
						result.status);
			}
		}
		dialog.dismiss();
		super.onPostExecute(result);
	}

}
