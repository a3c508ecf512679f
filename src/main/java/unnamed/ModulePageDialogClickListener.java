package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2572937.view.ModulePageView;

/**
 * Handles a choice from the list shown for a failed result.
 */
public final class ModulePageDialogClickListener
        implements
        android.content.DialogInterface.OnClickListener {

    private ModulePageView view;
    private ActionData info;
    private Context context;
    private CharSequence[] items;

    public ModulePageDialogClickListener(ModulePageView view, ActionData actiondata,
            Context context1, CharSequence[] acharsequence) {
        this.view = view;
        info = actiondata;
        context = context1;
        items = acharsequence;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        // Indexes below the action count run that action. Index equal to the count reloads, unless
        // retry is disabled. With 3 actions, index 3 reloads.
        if (i < info.actions.size()) {
            ActionItem actionitem = (ActionItem) info.actions.get(i);
            ActionRunner.execute(context, actionitem, null);
        } else if ((i == info.actions.size()) && (!info.retryDisabled)) {
            // the entry after the actions reloads the page
            (new Thread(ModulePageView.getLoadRunnable(view))).start();
        } else {
            CharSequence[] items = this.items;
        }
    }
}
