/*
 * Applies a loaded page to the list view on the UI thread. A refresh clears the accumulated grid
 * and content items; otherwise new items are appended to them. The page's grid items are used when
 * it has any, else its content items. Page one gets a fresh adapter, while later pages update the
 * existing adapter in place. The method ends by finishing the refresh and clearing the loading
 * flag that the load runnable set.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.CListFullView;

import java.util.Iterator;

public final class ListUpdateRunnable implements Runnable
{
    private CListFullView listView;

    public ListUpdateRunnable(CListFullView view)
    {
        listView = view;
    }

    public final void run()
    {
        // The footer shown during loading is hidden first.
        CListFullView.getFooterView(this.listView).setVisibility(View.GONE);

        // A refresh starts over, so rows from earlier pages are dropped before the new page is
        // added.
        if (CListFullView.isRefresh(this.listView))
        {
            CListFullView.getGridItems(this.listView).clear();
            CListFullView.getContentItems(this.listView).clear();
        }
        else
        {
            // With a single page and a footer item at the end of the accumulated list, the current
            // adapter is pointed back at that list and redrawn before new items arrive.
            if (CListFullView.getGridItems(this.listView).size() > 0
                    && CListFullView.getGridItems(this.listView).get(CListFullView.getGridItems(this.listView).size() - 1) instanceof GridFooterItem
                    && CListFullView.getPageCount(this.listView) == 1)
            {
                FullListGridAdapter adapter = (FullListGridAdapter)CListFullView.getListView(this.listView).getAdapter();

                adapter.items = CListFullView.getGridItems(this.listView);
                adapter.notifyDataSetChanged();
            }

            if (CListFullView.getContentItems(this.listView).size() > 0
                    && CListFullView.getContentItems(this.listView).get(CListFullView.getContentItems(this.listView).size() - 1) instanceof ContentFooterItem
                    && CListFullView.getPageCount(this.listView) == 1)
            {
                FullListAdapter adapter = (FullListAdapter)CListFullView.getListView(this.listView).getAdapter();

                adapter.items = CListFullView.getContentItems(this.listView);
                adapter.notifyDataSetChanged();
            }
        }

        // Grid items take precedence: when the page has any, its content items are ignored.
        if (CListFullView.getData(this.listView).gridItems.size() > 0)
        {
            Iterator iterator = CListFullView.getData(this.listView).gridItems.iterator();

            while (iterator.hasNext())
            {
                GridItem item = (GridItem)iterator.next();
                CListFullView.getGridItems(this.listView).add(item);
            }

            // Past the first page the adapter already exists, so it is reused and told that the
            // data changed. If the current adapter is not the grid type, the cast fails and the
            // update is silently skipped.
            if (CListFullView.getPage(this.listView) > 1)
            {
                try
                {
                    FullListGridAdapter adapter = (FullListGridAdapter)CListFullView.getListView(this.listView).getAdapter();

                    adapter.items = CListFullView.getGridItems(this.listView);
                    adapter.notifyDataSetChanged();
                }
                catch (final Exception ex) {}
            }
            else
            {
                // On page one a new adapter wraps the accumulated list and replaces whatever
                // adapter the list had, including the one-row error adapter.
                FullListGridAdapter adapter
                        = new FullListGridAdapter(this.listView, CListFullView.getActivity(this.listView), CListFullView.getListType(this.listView), CListFullView.getGridItems(this.listView));

                CListFullView.getListView(this.listView).setAdapter(adapter);
            }
        }
        else if (CListFullView.getData(this.listView).contentItems.size() > 0)
        {
            Iterator iterator = CListFullView.getData(this.listView).contentItems.iterator();

            while (iterator.hasNext())
            {
                ContentItem item = (ContentItem)iterator.next();
                CListFullView.getContentItems(this.listView).add(item);
            }

            // As with grid items, later pages update the existing content adapter, and a failed
            // cast is ignored.
            if (CListFullView.getPage(this.listView) > 1)
            {
                try
                {
                    FullListAdapter adapter = (FullListAdapter)CListFullView.getListView(this.listView).getAdapter();

                    adapter.items = CListFullView.getContentItems(this.listView);
                    adapter.notifyDataSetChanged();
                }
                catch (final Exception ex) {}
            }
            else
            {
                FullListAdapter adapter
                        = new FullListAdapter(this.listView, CListFullView.getActivity(this.listView), CListFullView.getListType(this.listView), CListFullView.getContentItems(this.listView));

                CListFullView.getListView(this.listView).setAdapter(adapter);
            }
        }

        // Both steps run even when the page brought no items, so an empty page still ends the
        // refresh and allows the next load.
        CListFullView.finishRefresh(this.listView);
        CListFullView.setLoading(this.listView, false);
    }
}
