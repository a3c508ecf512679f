/*
 * Click handler for a form's bottom buttons: each click runs its own button's action through
 * ActionView.runAction, passing the form's view, the clicked view's context and the shared field
 * items.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.zhui.client2572937.view.ActionView;

import java.util.ArrayList;

final class ActionButtonClickListener implements OnClickListener {

	private FormBuilder owner;
	private ActionItem item;
	private ArrayList items;

	ActionButtonClickListener(FormBuilder owner, ActionItem item, ArrayList items)
	{
		this.owner=owner;
		this.item=item;
		this.items=items;
	}

	@Override
	public final void onClick(View v) {
		ActionView.runAction(owner.view,v.getContext(), item, items);
	}

}
