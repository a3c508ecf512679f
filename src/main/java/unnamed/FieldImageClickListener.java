/*
 * Opens ImageViewDialogActivity from the action view's activity when a form field's image is
 * tapped, passing the field's sourceId under the extra "SourceID".
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.zhui.client2572937.ImageViewDialogActivity;
import cn.zhui.client2572937.view.ActionView;

@SuppressWarnings("deprecation")
public final class FieldImageClickListener implements OnClickListener {

	private ActionView view;
	private FormField item;

	public FieldImageClickListener(ActionView view, FormField item)
	{
		this.view = view;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(ActionView.getActivity(view),ImageViewDialogActivity.class);
		intent.putExtra("SourceID",item.sourceId);
		ActionView.getActivity(view).startActivity(intent);
	}

}
