/*
 * When the host resumes, restarts the shake view's shake detector so that shakes are picked up
 * again.
 */
package unnamed;

import cn.zhui.client2572937.view.CShakeView;

public final class ShakeViewActionCallback implements ActionCallback {

	private CShakeView view;

	public ShakeViewActionCallback(CShakeView view) {
		this.view = view;
	}

	@Override
	public final void onResume() {
		CShakeView.getShakeDetector(view).start();
	}
}
