package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.zhui.client2572937.view.ActionView;

import java.util.ArrayList;

/**
 * Runs a bottom button's action with the clicked view's context and the items captured when the
 * button was built.
 */
final class ActionButtonClickListener implements OnClickListener {

	private ActionButtonsBuilder owner;
	private ActionItem item;
	private ArrayList items;

	ActionButtonClickListener(ActionButtonsBuilder paramActionButtonsBuilder, ActionItem paramActionItem, ArrayList paramArrayList)
	{
		owner=paramActionButtonsBuilder;
		item=paramActionItem;
		items=paramArrayList;
	}

	@Override
	public final void onClick(View v) {
		ActionView.runAction(owner.view,v.getContext(), item, items);
	}

}
