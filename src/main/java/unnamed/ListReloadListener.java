/*
 * Task that reloads the list view each time execute is called.
 */
package unnamed;

import cn.zhui.client2572937.view.CListFullView;

public final class ListReloadListener implements ModulePageTask
{
    private CListFullView listView;

    public ListReloadListener(CListFullView view)
    {
        this.listView = view;
    }

    public final void execute()
    {
        CListFullView.reload(this.listView);
    }
}
