/*
 * Handles a pick in a dialog whose first entries are the status's actions, followed by a retry
 * entry. An action entry is run through ActionRunner, and the retry entry reloads the list on a
 * new thread unless retry is disabled. Any other index does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2572937.view.CListFullView;

public final class ItemDialogClickListener implements DialogInterface.OnClickListener
{
    private CListFullView listView;
    private ActionData item;
    private CharSequence[] choices;

    public ItemDialogClickListener(CListFullView view, ActionData data, CharSequence[] sequences)
    {
        listView = view;
        item = data;
        choices = sequences;
    }

    public final void onClick(DialogInterface dialog, int whichButton)
    {
        // With three actions, indexes 0 to 2 run an action, 3 retries when allowed, and 4 or
        // higher falls to the branch with no effect.
        if (whichButton < this.item.actions.size())
        {
            ActionItem actionItem = (ActionItem)this.item.actions.get(whichButton);
            ActionRunner.execute(CListFullView.getActivity(this.listView), actionItem, null);
        }
        else if (whichButton != this.item.actions.size() || this.item.retryDisabled)
        {
            CharSequence[] sequences = this.choices;
        }
        else
        {
            // the entry after the actions retries loading
            (new Thread(CListFullView.getLoadRunnable(this.listView))).start();
        }
    }
}
