/*
 * Opens the message history with the given user by running a MessageLoadTask with a
 * MESSAGE_HISTORY ActionItem.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.WeShopFinishView;

public final class SendToUserClickListener implements View.OnClickListener {
	private WeShopFinishView view;
	private long userId;

	public SendToUserClickListener(WeShopFinishView view, long userId) {
		this.view = view;
		this.userId = userId;
	}

	@Override
	public final void onClick(View v) {
		ActionItem sendTalkItem = new ActionItem();
		sendTalkItem.type = ActionRunner.MESSAGE_HISTORY;
		// The parameter begins with an ampersand; for example, user 42 gives &toUID=42.
		sendTalkItem.actionParam = "&toUID=" + userId;
		MessageLoadTask task = new MessageLoadTask(WeShopFinishView.getActivity(view),
				sendTalkItem, 0, null, null, null);
		task.execute();
	}
}
