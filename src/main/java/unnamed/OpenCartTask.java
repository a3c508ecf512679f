package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;
import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.component.LayoutRelative;

/**
 * Opens the cart screen (action type 250) the way the loader tasks open their screens: mode 0
 * starts it, 1 starts it for a result. The cart screen loads its own content from the action.
 */
public final class OpenCartTask extends AsyncTask<Object, Object, Object> {

	private Context context;
	private ActionItem actionItem;
	private int mode;
	private InnerItem innerItem;

	public OpenCartTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		Intent intent = new Intent(context, BaseActivity.class);
		intent.putExtra("ActionItem", actionItem);
		intent.putExtra("InnerItem", innerItem);
		if (!actionItem.keepHistory) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		}
		if (mode == 0) {
			context.startActivity(intent);
		} else if (mode == 1) {
			((Activity) context).startActivityForResult(intent, 60234);
		}
	}
}
