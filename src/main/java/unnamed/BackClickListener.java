/*
 * Handles the back control of a content page by stepping back through the view's history while it
 * holds more than one entry, and otherwise finishes the activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.ContentShowView;

public final class BackClickListener implements View.OnClickListener {
	private ContentShowView contentView;
	
	public BackClickListener(ContentShowView contentShowView){
		this.contentView=contentShowView;
	}

	@Override
	public final void onClick(View v) {
		if (contentView.historyback.size() > 1) {
			contentView.back();
		} else {
			contentView.context.finish();
		}

	}

}
