/*
 * Switches the text color of an image-and-text button's label with focus: selected color while
 * focused, default color otherwise. The constructor argument is ignored, and the label is found by
 * tag in the view passed in.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.component.ImgTxtButton;

/**
 * <p>文件描述：带文字图片按钮焦点改变监听器<p>
 */
public final class ImgTxtButtonFocusListener implements View.OnFocusChangeListener {
    /**
     * 唯一构造器
     * @param owner 带文字图片按钮
     */
    public ImgTxtButtonFocusListener(ImgTxtButton owner) {
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // The label is looked up on each call instead of being cached, so the view must contain a
        // TextView tagged mText every time focus changes.
        if (hasFocus)
            ((TextView) v.findViewWithTag("mText")).setTextColor(v.getResources()
                    .getColor(R.color.text_color_selected));
        else
            ((TextView) v.findViewWithTag("mText")).setTextColor(v.getResources()
                    .getColor(R.color.text_color_default));
    }
}
