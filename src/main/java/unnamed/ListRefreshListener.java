/*
 * Callback that ends the list view's refresh state whenever its onResume hook is called.
 */
package unnamed;

import cn.zhui.client2572937.view.CListFullView;

public final class ListRefreshListener implements ActionCallback
{
    private CListFullView listView;

    public ListRefreshListener(CListFullView view)
    {
        listView = view;
    }

    public final void onResume()
    {
        CListFullView.finishRefresh(this.listView);
    }
}
