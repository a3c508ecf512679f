package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.WeShopLoginView;

public final class LoginByPhoneClickListener implements View.OnClickListener {
	/**
	 * This field holds the login view, and LoginByPhoneRunnable reads the phone and code through
	 * it.
	 */
	final WeShopLoginView listener;

	public LoginByPhoneClickListener(WeShopLoginView view) {
		this.listener = view;
	}

	@Override
	public final void onClick(View v) {
		WeShopLoginView.getInputMethodManager(listener).hideSoftInputFromWindow(
				WeShopLoginView.getCodeEdit(listener).getWindowToken(), 0);
		new Thread(new LoginByPhoneRunnable(this)).start();
	}
}
