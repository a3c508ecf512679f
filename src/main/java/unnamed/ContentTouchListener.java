package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2572937.view.ContentShowView;

/**
 * 菜单栏的触摸监听器类
 * 
 * 
 */

public final class ContentTouchListener implements View.OnTouchListener {
	private ContentShowView contentView;
	private ActionItem item;

	/**
	 * 菜单栏的触摸监听器类的构造器
	 * 
	 * @param content
	 *            contentshowview
	 * @param item
	 *            actionitem
	 */
	public ContentTouchListener(ContentShowView content, ActionItem item) {
		this.contentView = content;
		this.item = item;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Every touch event, not only a tap, hides the toolbar and shows the menu and back button,
		// unless flag is 1.
		if (item.flag != 1) {
			contentView.toolbar.setVisibility(View.GONE);
			contentView.menu.setVisibility(View.VISIBLE);
			contentView.goback.setVisibility(View.VISIBLE);


		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// x按下的时候坐标
			contentView.x1 = event.getX();
			if (!v.hasFocus()) {
				v.requestFocus();
			}

			break;

		case MotionEvent.ACTION_UP:
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			contentView.x2 = event.getX();
			// The sliding layout may take touches only when the view is at its left edge and the
			// finger moves right, so x2 is greater than x1.
			if (v.getScrollX() == 0 && contentView.x1 - contentView.x2 < 0) {
				contentView.context.rootLayout.setTouchable(true);
			} else {
				contentView.context.rootLayout.setTouchable(false);
			}
			break;

		}
		// Returning false keeps the view's own touch handling.
		return false;

	}
}
