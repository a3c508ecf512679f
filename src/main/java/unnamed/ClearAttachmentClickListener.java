package unnamed;

import android.net.Uri;
import android.view.View;

import cn.zhui.client2572937.view.ActionView;

/**
 * Drops the photo URI, blanks its preview and hides the clear button. Here 8 is View.GONE.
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
        ActionView.setPhotoUri(actionView, (Uri)null);
        ActionView.getPhotoPanel(this.actionView).icon.setImageBitmap(null);
        ActionView.getPhotoPanel(actionView).button.setVisibility(8);
    }
}
