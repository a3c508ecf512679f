/*
 * Module page task whose execute reloads the current page in the content view's web view.
 */
package unnamed;

import cn.zhui.client2572937.view.ContentShowView;

public final class ReloadCallbackImpl implements ModulePageTask {
	private ContentShowView contentView;

	public ReloadCallbackImpl(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final void execute() {
		contentView.webView.reload();
	}

}
