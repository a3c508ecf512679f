/*
 * Touch listener for the inner web view that shows its menu and back controls and decides whether
 * the outer root layout may take a horizontal swipe.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2572937.view.InnerWebView;

public final class SwipeTouchListener implements View.OnTouchListener {
    private InnerWebView webView;
    private ActionItem action;

    public SwipeTouchListener(InnerWebView view, ActionItem action) {
        this.webView = view;
        this.action = action;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Unless the action's flag is 1, every touch event hides the toolbar and shows the menu
        // and the back button.
        if (action.flag != 1) {
            webView.toolbar.setVisibility(View.GONE);
            webView.menu.setVisibility(View.VISIBLE);
            webView.goback.setVisibility(View.VISIBLE);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                webView.x1 = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // x1 is stored only on ACTION_DOWN, so each move is compared with the press point.
                // For example, x1 100 and x2 150 give -50, which with scrollX 0 makes rootLayout
                // touchable.
                webView.x2 = event.getX();
                // 已在最左边且向右拖动时, 交给外层pager滑动
                if (v.getScrollX() == 0 && webView.x1 - webView.x2 < 0) {
                    webView.context.rootLayout.setTouchable(true);
                } else {
                    webView.context.rootLayout.setTouchable(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!v.hasFocus()) {
                    v.requestFocus();
                }
                if (!v.hasFocus()) {
                    v.requestFocus();
                }
                break;
            default:
                break;
        }
        // Returning false leaves the event to the view's own handling.
        return false;
    }
}
