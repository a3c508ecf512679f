/*
 * On click, calls the message view's send listener and then hides the soft keyboard for its input.
 * Without a send listener the click does nothing, and the keyboard stays.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.component.MySendMessage;

public final class SendClickListener implements View.OnClickListener {

	private MySendMessage mySendMessage;

	public SendClickListener(MySendMessage mySendMessage) {

	     this.mySendMessage = mySendMessage;
	}

	@Override
	public final void onClick(View view) {
		
		if (MySendMessage.getOnSendListener(mySendMessage) != null ) {
			
			MySendMessage.getOnSendListener(mySendMessage).onSend();
			MySendMessage.getInputMethodManager(mySendMessage).hideSoftInputFromWindow(
					MySendMessage.getInputView(mySendMessage).getWindowToken(), 0);
		}

	}
}
