package unnamed;

import android.net.Uri;
import android.view.View;

import cn.zhui.client2572937.view.ActionView;

/**
 * Clears the chosen file and shows the picker again in place of the selected view. Here 0 is
 * VISIBLE and 8 is GONE.
 */
public final class ClearImageClickListener implements View.OnClickListener
{
    private ActionView actionView;

    public ClearImageClickListener(ActionView view)
    {
        actionView = view;
    }

    public final void onClick(View view)
    {
        ActionView.setFileUri(actionView, (Uri)null);
        ActionView.getPickerView(actionView).setVisibility(0);
        ActionView.getSelectedView(actionView).setVisibility(8);
    }
}
