/*
 * On tap, hides the soft keyboard for the code field and starts LoginByPhoneRunnable on a new
 * thread, because that runnable makes a network request through HttpUtil.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.WeShopLoginView;

public final class LoginByPhoneClickListener implements View.OnClickListener {
	final WeShopLoginView view;

	public LoginByPhoneClickListener(WeShopLoginView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		WeShopLoginView.getInputMethodManager(view).hideSoftInputFromWindow(
				WeShopLoginView.getCodeEdit(view).getWindowToken(), 0);
		new Thread(new LoginByPhoneRunnable(this)).start();
	}
}
