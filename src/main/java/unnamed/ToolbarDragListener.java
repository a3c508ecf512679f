/*
 * Touch listener that drags a view and the back button up and down together and shows the toolbar
 * on a tap. It shares webviewtool_y, canscroll and change with the content view. A press records
 * the raw y and clears change, and a move sets change once the view has actually moved. A release
 * with change still false counts as a tap.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2572937.view.ContentShowView;

/** 拖拽事件, 拖动时移动视图和返回按钮, 点击时显示出工具条 */
public final class ToolbarDragListener implements View.OnTouchListener {
    private ContentShowView view;
    private ActionItem action;

    public ToolbarDragListener(ContentShowView content, ActionItem item) {
        this.view = content;
        this.action = item;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int eventAction = event.getAction();
        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
                view.webviewtool_y = (int) event.getRawY();
                view.canscroll = true;
                view.change = false;
                break;
            case MotionEvent.ACTION_UP:
                // A tap, when the action's flag is not 1, hides the back button and the menu and
                // shows the toolbar.
                if (!view.change && action.flag != 1) {
                    view.goback.setVisibility(View.GONE);
                    view.menu.setVisibility(View.GONE);
                    view.toolbar.setVisibility(View.VISIBLE);
                }
                view.canscroll = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int y = (int) event.getRawY();
                //对位置进行移动
                int delta = y - view.webviewtool_y;
                int backLeft = view.goback.getLeft();
                int left = v.getLeft();
                int top = v.getTop() + delta;
                int backRight = view.goback.getRight();
                int right = v.getRight();
                int bottom = v.getBottom() + delta;
                // top - v.getTop() equals delta, so the view moves only after the finger has gone
                // more than 5 pixels. Because webviewtool_y is updated only after a move, smaller
                // steps add up until they pass that limit.
                if (view.canscroll && (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5)) { //限制位移间隔，减少抖动
                    int height = v.getHeight();
                    // The view is held on screen. For height 100 and screenHeight 800, a top of
                    // -20 gives 0 to 100, and a bottom of 830 gives 700 to 800.
                    if (top < 0) {
                        top = 0;
                        bottom = 0 + height;
                    }
                    if (bottom > view.screenHeight) {
                        bottom = view.screenHeight;
                        top = view.screenHeight - height;
                    }
                    v.layout(left, top, right, bottom);
                    view.goback.layout(backLeft, top, backRight, bottom);
                    view.webviewtool_y = (int) event.getRawY();
                    view.change = true;
                }
                break;
            default:
                break;
        }
        return false;
    }
}
