/*
 * On cancel, stops the shake view's shake detector so that no further shakes are handled.
 */
package unnamed;

import cn.zhui.client2572937.view.CShakeView;

public final class ShakeViewCancelCallback implements CancelCallback {

	private CShakeView view;

	public ShakeViewCancelCallback(CShakeView view) {
		this.view = view;
	}

	@Override
	public final void onCancel() {
		CShakeView.getShakeDetector(view).stop();
	}
}
