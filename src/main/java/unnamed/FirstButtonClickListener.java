/*
 * Click handler that runs only the first button of an ApiResult through ActionView.runAction,
 * together with the field items of the view's current result data; an empty button list makes
 * get(0) throw.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.zhui.client2572937.view.ActionView;

public final class FirstButtonClickListener implements
		OnClickListener {

	private ActionView view;
	private ApiResult actionGroup;

	public FirstButtonClickListener(ActionView view, ApiResult actionGroup)
	{
		this.view = view;
		this.actionGroup = actionGroup;
	}

	@Override
	public final void onClick(View v) {
		ActionItem action = actionGroup.buttons.get(0);
		ActionView.runAction(view,ActionView.getActivity(view), action, ActionView.getResultData(view).items);
	}

}
