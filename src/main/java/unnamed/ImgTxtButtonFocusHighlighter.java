/*
 * Recolors the label of an image-and-text button as focus moves. The child tagged mText takes the
 * selected text color on gaining focus and the default color on losing it. The button given to the
 * constructor is not kept, and each callback works only on the view it receives.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.component.ImgTxtButton;

/**
 * <p>文件描述：带文字图片按钮焦点监听器<p>
 */
public final class ImgTxtButtonFocusHighlighter implements View.OnFocusChangeListener {
    /**
     * 唯一构造器
     * @param button 带文字图片按钮
     */
    public ImgTxtButtonFocusHighlighter(ImgTxtButton button) {
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // If neither the view nor any child carries the tag mText, findViewWithTag returns null
        // and setTextColor throws.
        if (hasFocus)
            ((TextView) v.findViewWithTag("mText")).setTextColor(v.getResources()
                    .getColor(R.color.text_color_selected));
        else
            ((TextView) v.findViewWithTag("mText")).setTextColor(v.getResources()
                    .getColor(R.color.text_color_default));
    }
}
