/*
 * Lays out a weighted text field beside a Send button. The button's listener is given this view
 * and reads the send listener, the field and the input method manager through the static getters.
 * getMessage and setMessage read and replace the field's text.
 */
package cn.zhui.client2572937.component;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import cn.zhui.client2572937.R;
import unnamed.SendClickListener;

/** The chat's input bar: a text field and a Send button that tells the send listener. */
public final class MySendMessage extends LinearLayout {

	/** Told when Send is tapped. */
	public interface OnSendListener {
		void onSend();
	}

	private final EditText inputView;
	private final InputMethodManager inputMethodManager;
	/**
	 * Null until setOnSendListener is called; the Send button's listener reads it through
	 * getOnSendListener.
	 */
	private OnSendListener onSendListener;

	public MySendMessage(Context context) {
		super(context);
		// Looked up once here, so the Send listener can reach the keyboard service through
		// getInputMethodManager.
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputView = new EditText(context);
		inputView.setHint(R.string.message_hint);
		// Zero width with weight 1 lets the field take all the width the Send button leaves.
		addView(inputView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		Button send = new Button(context);
		send.setText(R.string.message_send);
		send.setOnClickListener(new SendClickListener(this));
		addView(send);
	}

	public void setOnSendListener(OnSendListener listener) {
		onSendListener = listener;
	}

	public String getMessage() {
		return inputView.getText().toString();
	}

	public void setMessage(String message) {
		inputView.setText(message);
	}

	public static OnSendListener getOnSendListener(MySendMessage view) {
		return view.onSendListener;
	}

	public static InputMethodManager getInputMethodManager(MySendMessage view) {
		return view.inputMethodManager;
	}

	public static EditText getInputView(MySendMessage view) {
		return view.inputView;
	}
}
