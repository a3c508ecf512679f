/*
 * Validates the phone field before requesting a login code. An empty field or any length other
 * than 11 shows a toast; otherwise the send request starts on a new thread and a CountdownTask is
 * started with 60.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeShopLoginView;

public final class PhoneCodeClickListener implements View.OnClickListener {
	final WeShopLoginView view;

	public PhoneCodeClickListener(WeShopLoginView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (WeShopLoginView.getPhoneEdit(view).getText().length() == 0) {
			Toast.makeText(WeShopLoginView.getActivity(view), R.string.phone_empty,
					Toast.LENGTH_LONG).show();
		} else if (WeShopLoginView.getPhoneEdit(view).getText().length() != 11) {
			Toast.makeText(WeShopLoginView.getActivity(view), R.string.phone_length,
					Toast.LENGTH_LONG).show();
		} else {
			new Thread(new SendPhoneCodeRunnable(this)).start();
			new CountdownTask(view).execute(new Integer[] { Integer.valueOf(60) });
		}
	}
}
