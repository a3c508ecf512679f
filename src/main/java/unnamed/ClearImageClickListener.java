package unnamed;

import android.net.Uri;
import android.view.View;

import cn.zhui.client2572937.view.ActionView;

/**
 * Clears the chosen file and shows the picker again in place of the selected view.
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
        ActionView.setFileUri(actionView, null);
        ActionView.getPickerView(actionView).setVisibility(View.VISIBLE);
        ActionView.getSelectedView(actionView).setVisibility(View.GONE);
    }
}
