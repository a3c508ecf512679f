/*
 * Action callback that, on resume, asks the content view's activity to redraw the page from the
 * content info last loaded into the view.
 */
package unnamed;

import cn.zhui.client2572937.view.ContentShowView;

public final class ContentInfoCallbackImpl implements ActionCallback {
	private ContentShowView contentView;

	public ContentInfoCallbackImpl(ContentShowView contentshowView) {
		this.contentView = contentshowView;
	}

	@Override
	public final void onResume() {
		contentView.context.updatePage(contentView.contentshowInfo);
	}

}
