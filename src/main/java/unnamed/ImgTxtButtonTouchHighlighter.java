/*
 * Gives touch feedback on an image-and-text button by recoloring the child tagged mText, using the
 * selected color on press and the default color on release. Other actions such as move leave the
 * color unchanged.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.component.ImgTxtButton;

/**
 * <p>文件描述：带文字图片按钮触摸监听器<p>
 */
public final class ImgTxtButtonTouchHighlighter implements View.OnTouchListener {
    /**
     * 唯一构造器
     * @param button 带文字图片按钮
     */
    public ImgTxtButtonTouchHighlighter(ImgTxtButton button) {
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // A cancelled gesture sends ACTION_CANCEL instead of ACTION_UP, so it keeps the selected
        // color.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            ((TextView) v.findViewWithTag("mText")).setTextColor(v.getResources()
                    .getColor(R.color.text_color_selected));
        else if (event.getAction() == MotionEvent.ACTION_UP)
            ((TextView) v.findViewWithTag("mText")).setTextColor(v.getResources()
                    .getColor(R.color.text_color_default));

        // Returning false leaves the event unconsumed, so the view's own click and long-press
        // handling still run after the recolor.
        return false;
    }
}
