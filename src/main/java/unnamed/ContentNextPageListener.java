package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.ContentShowView;

/** Next page: loads the article's next page, which is added below the pages shown. */
public final class ContentNextPageListener implements View.OnClickListener {

	private ContentShowView view;

	public ContentNextPageListener(ContentShowView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		view.CurrentPage++;
		view.reload();
	}
}
