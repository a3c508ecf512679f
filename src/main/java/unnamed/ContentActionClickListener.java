/*
 * Handles a choice in a content page's action dialog. An index below the action count runs that
 * action, and the index equal to the count reloads the content on a new thread unless retry is
 * disabled. Any other index is ignored.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2572937.view.ContentShowView;

public final class ContentActionClickListener implements android.content.DialogInterface.OnClickListener {
	private ActionData menuInfo;
	private Context context;
	private CharSequence[] choices;
	private ContentShowView contentView;
	
	public ContentActionClickListener(ContentShowView contentShowView,ActionData menuInfo, Context context,
			CharSequence[] choices){
		this.contentView=contentShowView;
		this.menuInfo=menuInfo;
		this.context=context;
		this.choices=choices;		
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// With two actions, which 0 or 1 runs an action and which 2 reloads the content.
		if (which < menuInfo.actions.size()) {
			ActionItem action = menuInfo.actions.get(which);

			ActionRunner.execute(context, action, null);
		} else {
			if (which == menuInfo.actions.size() && !menuInfo.retryDisabled) {
				(new Thread(contentView.loadContent)).start();
			}
		}
	}


}
