/*
 * Editor action listener that never consumes the action: returning false leaves the TextView's
 * default handling of the IME action in place.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.zhui.client2572937.view.ActionView;

public final class FieldEditorActionListener implements TextView.OnEditorActionListener
{
    public FieldEditorActionListener(ActionView view)
    {
    }

    public final boolean onEditorAction(TextView tv, int actionId, KeyEvent event)
    {
        return false;
    }
}
