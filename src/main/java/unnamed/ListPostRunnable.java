/*
 * Runs on the UI thread after a load whose status reports failure. It shows the status's actions
 * on the list view and swaps the list's adapter for one whose only row is the error text.
 */
package unnamed;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

final class ListPostRunnable implements Runnable
{
    private ListLoadRunnable loader;
    private ActionData item;
    private String text;

    ListPostRunnable(ListLoadRunnable loader, ActionData item, String text)
    {
        super();
        this.loader = loader;
        this.item = item;
        this.text = text;
    }

    public final void run()
    {
        loader.listView.showActions(item);
        ArrayList data = new ArrayList();
        // This local map shadows the item field, which only the showActions call above reads.
        HashMap item = new HashMap();
        item.put("text", text);
        data.add(item);
        SimpleTextAdapter adapter = new SimpleTextAdapter(CListFullView.getActivity(loader.listView), data, R.layout.action_item, new String[] { "text" }, new int[] { R.id.action_item_title });
        CListFullView.getListView(loader.listView).setAdapter(adapter);
    }
}
