/*
 * Touch listener that drags a view and the menu up and down together and treats a tap as going
 * back. It uses the same webviewtool_y, canscroll and change fields of the content view as the
 * toolbar drag listener, with the same 5 pixel threshold and the same clamping to the screen.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2572937.view.ContentShowView;

/** 拖拽事件, 拖动时移动视图和菜单, 点击时返回 */
public final class WebViewDragListener implements View.OnTouchListener {
    private ContentShowView view;

    public WebViewDragListener(ContentShowView content) {
        this.view = content;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                view.webviewtool_y = (int) event.getRawY();
                view.canscroll = true;
                view.change = false;
                break;
            case MotionEvent.ACTION_UP:
                if (!view.change) {
                    // 点击的处理, 如果点击就相当于退回到上个页面
                    if (view.historyback.size() > 1) {
                        // More than one historyback entry means there is a page to return to; with
                        // one entry or none, the activity is finished.
                        view.back();
                    } else {
                        view.context.finish();
                    }
                }
                view.canscroll = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int y = (int) event.getRawY();
                //对位置进行移动
                int delta = y - view.webviewtool_y;
                int left = v.getLeft();
                int menuLeft = view.menu.getLeft();
                int top = v.getTop() + delta;
                int right = v.getRight();
                int menuRight = view.menu.getRight();
                int bottom = v.getBottom() + delta;
                if (view.canscroll && (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5)) { //限制位移间隔，减少抖动
                    int height = v.getHeight();
                    if (top < 0) {
                        top = 0;
                        bottom = 0 + height;
                    }
                    if (bottom > view.screenHeight) {
                        bottom = view.screenHeight;
                        top = view.screenHeight - height;
                    }
                    v.layout(left, top, right, bottom);
                    // The menu takes the view's new top and bottom but keeps its own left and
                    // right.
                    view.menu.layout(menuLeft, top, menuRight, bottom);
                    view.webviewtool_y = (int) event.getRawY();
                    view.change = true;
                }
                break;
            default:
                break;
        }
        // Returning false lets the view handle the touch as usual after it has been moved.
        return false;
    }
}
