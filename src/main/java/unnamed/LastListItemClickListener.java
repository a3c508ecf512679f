package unnamed;

import android.view.View;

/** A conversation row: opens the chat with that user for a result (60235 reloads the list). */
public final class LastListItemClickListener implements View.OnClickListener {

	private LastListAdapter adapter;
	private ChatItem item;

	public LastListItemClickListener(LastListAdapter adapter, ChatItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionItem chat = new ActionItem();
		chat.type = ActionRunner.MESSAGE_HISTORY;
		chat.actionParam = "&toUID=" + item.id;
		chat.keepHistory = true;
		new MessageLoadTask(adapter.activity, chat, 1, null, null, null).execute();
	}
}
