/*
 * Holds the ActionView whose photo attachment is reset on click. Only the stored photo URI and the
 * photo panel's icon and button are touched; nothing here removes the photo file.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cn.zhui.client2572937.view.ActionView;

/**
 * Drops the photo URI, blanks its preview and hides the clear button.
 */
public final class ClearAttachmentClickListener implements View.OnClickListener
{
    private ActionView actionView;

    public ClearAttachmentClickListener(ActionView view)
    {
        actionView = view;
    }

    public final void onClick(View view)
    {
        ActionView.setPhotoUri(actionView, null);
        ActionView.getPhotoPanel(this.actionView).icon.setImageBitmap(null);
        ActionView.getPhotoPanel(actionView).button.setVisibility(View.GONE);
    }
}
