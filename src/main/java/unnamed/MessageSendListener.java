package unnamed;

import cn.zhui.client2572937.component.MySendMessage;
import cn.zhui.client2572937.view.WeShopMessageHistroyListView;

/** The chat's send listener: sends the typed message off the UI thread. */
public final class MessageSendListener implements MySendMessage.OnSendListener {

	final WeShopMessageHistroyListView view;

	public MessageSendListener(WeShopMessageHistroyListView view) {
		this.view = view;
	}

	@Override
	public void onSend() {
		new Thread(new MessageSendRunnable(this)).start();
	}
}
