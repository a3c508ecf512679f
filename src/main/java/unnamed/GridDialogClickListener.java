package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2572937.view.CListGridView;

public final class GridDialogClickListener implements
		android.content.DialogInterface.OnClickListener {

	private CListGridView gridView;
	private ActionData result;
	private Context context;
	private CharSequence[] items;

	public GridDialogClickListener(CListGridView view, ActionData m, Context context, CharSequence[] sequences) {
		gridView = view;
		result = m;
		this.context = context;
		items = sequences;
	}

	/**
	 * An index below the action count runs that action. The index just past them retries the load
	 * unless retryDisabled is set. Any other index does nothing.
	 */
	public final void onClick(DialogInterface dialoginterface, int j) {
		if (j < result.actions.size()) {
			ActionRunner.execute(context, result.actions.get(j), null);
		} else if (j == result.actions.size()&&
				!result.retryDisabled) {
			(new Thread(CListGridView.getLoadTask(gridView))).start();
		}
		else {
			CharSequence[] sequences = items;
		}
	}

}
