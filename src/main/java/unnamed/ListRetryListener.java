/*
 * Task whose execute reloads the list view, the same call the reload task makes.
 */
package unnamed;

import cn.zhui.client2572937.view.CListFullView;

public final class ListRetryListener implements ModulePageTask
{
    private CListFullView listView;

    public ListRetryListener(CListFullView view)
    {
        listView = view;
    }

    public final void execute()
    {
        CListFullView.reload(this.listView);
    }
}
