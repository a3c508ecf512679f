/*
 * Handles a choice in the module page's action dialog. The leading entries of the list map one to
 * one onto the page's actions and are run through ActionRunner. The entry just after them reloads
 * the page on a background thread unless retry is disabled.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2572937.view.ModulePageView;

public final class ModulePageDialogClickListener
        implements
        android.content.DialogInterface.OnClickListener {

    private ModulePageView view;
    private ActionData info;
    private Context context;
    private CharSequence[] items;

    public ModulePageDialogClickListener(ModulePageView view, ActionData info,
            Context context, CharSequence[] items) {
        this.view = view;
        this.info = info;
        this.context = context;
        this.items = items;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        // Example: with 3 actions, indices 0 to 2 run an action, and index 3 reloads when retry is
        // allowed.
        if (i < info.actions.size()) {
            ActionItem action = info.actions.get(i);
            ActionRunner.execute(context, action, null);
        } else if ((i == info.actions.size()) && (!info.retryDisabled)) {
            // the entry after the actions reloads the page
            (new Thread(ModulePageView.getLoadRunnable(view))).start();
        } else {
            CharSequence[] items = this.items;
        }
    }
}
