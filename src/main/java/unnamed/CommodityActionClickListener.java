/*
 * Handles a choice in a commodity page's action dialog. An index below the action count runs that
 * action, and the index just past them reloads the page on a new thread unless retry is disabled.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2572937.view.CommodityDetailPageView;

public final class CommodityActionClickListener implements android.content.DialogInterface.OnClickListener {
	private ActionData menuInfo;
	private Context context;
	private CharSequence[] choices;
	private CommodityDetailPageView view;
	
	public CommodityActionClickListener(CommodityDetailPageView view,ActionData menuInfo, Context context,
			CharSequence[] choices){
		this.view=view;
		this.menuInfo=menuInfo;
		this.context=context;
		this.choices=choices;		
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int i) {
		// With three actions, choices 0 to 2 run an action, choice 3 reloads unless retryDisabled
		// is set, and any higher index does nothing.
		if (i < menuInfo.actions.size()) {
			ActionItem action = menuInfo.actions.get(i);
			ActionRunner.execute(context, action,null);
		} else {
			if (i == menuInfo.actions.size() && !menuInfo.retryDisabled)
				(new Thread(CommodityDetailPageView.getLoadTask(view))).start();
		}

	}

}
