/*
 * Opens the file list activity with "isExtends" set to true and waits for its result, which
 * arrives at the ActionView's activity under request code 3.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2572937.FileListActivity;
import cn.zhui.client2572937.view.ActionView;

public final class PickFileClickListener implements View.OnClickListener
{
    private ActionView actionView;

    public PickFileClickListener(ActionView view)
    {
        actionView = view;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(view.getContext(), FileListActivity.class);
        intent.putExtra("isExtends", true);
        ActionView.getActivity(actionView).startActivityForResult(intent, 3);
    }
}
