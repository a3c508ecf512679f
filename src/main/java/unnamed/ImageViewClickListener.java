/*
 * Opens the image-view dialog activity for one form field, passing the field's source id under the
 * "SourceID" extra. It is started without a request code, so nothing is returned to the form.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2572937.ImageViewDialogActivity;
import cn.zhui.client2572937.view.ActionView;

public final class ImageViewClickListener implements View.OnClickListener
{
    private ActionView actionView;
    private FormField item;

    public ImageViewClickListener(ActionView view, FormField field)
    {
        actionView = view;
        item = field;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(ActionView.getActivity(actionView), ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.sourceId);
        ActionView.getActivity(actionView).startActivity(intent);
    }
}
