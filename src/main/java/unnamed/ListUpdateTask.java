/*
 * Merges a loaded page into a list view on the UI thread. It hides the loading footer, then either
 * clears the accumulated items or, when appending, rebinds the current adapter if the list ends in
 * a load-more placeholder. Next it sets the header and appends the loaded grid items, or else the
 * content items. Pages after the first push these into the current adapter; page one installs a
 * new item-list or article adapter. Finally it clears the loading flag and hands the data to the
 * activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.CListView;

import java.util.ArrayList;

public final class ListUpdateTask implements Runnable {
	private CListView listView;
	public ListUpdateTask(CListView listView) {
		super();
		this.listView = listView;
	}

	public final void run() {
		CListView.getFooterView(this.listView).setVisibility(View.GONE);
		if (CListView.isClearOnLoad(this.listView)) {
			CListView.getGridItems(this.listView).clear();
			CListView.getContentItems(this.listView).clear();
		}
		else {
	    // This check runs only when appending: when the last grid item is a load-more placeholder
	    // and there is one page, the current adapter, cast to an item-list adapter, re-reads the
	    // accumulated list.
	    if (CListView.getGridItems(this.listView).size() > 0 && (CListView.getGridItems(this.listView).get(CListView.getGridItems(this.listView).size() - 1) instanceof LoadMoreGridItem) && CListView.getPageCount(this.listView) == 1) {
	    	CListView.setItemAdapter(this.listView, (ItemListAdapter)CListView.getListView(this.listView).getAdapter());
	      CListView.getItemAdapter(this.listView).items = CListView.getGridItems(this.listView);
	      CListView.getItemAdapter(this.listView).notifyDataSetChanged();
	    }
	    // The same check for content lists, where the article adapter re-reads the accumulated
	    // content items.
	    if (CListView.getContentItems(this.listView).size() > 0 && (CListView.getContentItems(this.listView).get(CListView.getContentItems(this.listView).size() - 1) instanceof LoadMoreContentItem) && CListView.getPageCount(this.listView) == 1) {
	      ArticleListAdapter articleListAdapter = (ArticleListAdapter)CListView.getListView(this.listView).getAdapter();
	      articleListAdapter.items = CListView.getContentItems(this.listView);
	      articleListAdapter.notifyDataSetChanged();
	    }
		}
		// Existing items mean the header is updated; an empty list, as after a clear, gets a new
		// header.
		if (CListView.getGridItems(this.listView).size() > 0 || CListView.getContentItems(this.listView).size() > 0) {
      CListView.updateHeader(this.listView, CListView.getListData(this.listView).header);
    } else {
    	this.listView.initHeader(CListView.getListData(this.listView).header);
    }
    
    // Grid items take precedence, and content items are used only when the page brought no grid
    // items. A page with neither leaves the adapters as they are.
    if (CListView.getListData(this.listView).gridItems.size() > 0) {
      for (GridItem gridItem : (ArrayList<GridItem>) CListView.getListData(this.listView).gridItems) {
      	CListView.getGridItems(this.listView).add(gridItem);
      }
      
      // Later pages reuse the current adapter so earlier rows stay; a failed cast is swallowed and
      // the list keeps its old data.
      if (CListView.getPage(this.listView) > 1) {
        try {
        	CListView.setItemAdapter(this.listView, (ItemListAdapter)CListView.getListView(this.listView).getAdapter());
          CListView.getItemAdapter(this.listView).items = CListView.getGridItems(this.listView);
          CListView.getItemAdapter(this.listView).notifyDataSetChanged();
        } catch (Exception e) {}
      } else {
      	// Page one gets a new adapter over the accumulated grid items, stored on the view as its
      	// item adapter and then set on the list.
      	CListView.setItemAdapter(this.listView, new ItemListAdapter(this.listView, CListView.getActivity(this.listView), CListView.getListConfig(this.listView), CListView.getGridItems(this.listView)));
        CListView.getListView(this.listView).setAdapter(CListView.getItemAdapter(this.listView));
      }
    } else if (CListView.getListData(this.listView).contentItems.size() > 0) {
      for (ContentItem contentItem : (ArrayList<ContentItem>) CListView.getListData(this.listView).contentItems) {
      	CListView.getContentItems(this.listView).add(contentItem);
      }

      if (CListView.getPage(this.listView) > 1) {
        try {
          ArticleListAdapter articleListAdapter = (ArticleListAdapter)CListView.getListView(this.listView).getAdapter();
          articleListAdapter.items = CListView.getContentItems(this.listView);
          articleListAdapter.notifyDataSetChanged();
        } catch (Exception e) {}
      } else {
        CListView.getListView(this.listView).setAdapter(new ArticleListAdapter(this.listView, CListView.getActivity(this.listView), CListView.getListConfig(this.listView), CListView.getContentItems(this.listView)));
      }
    }
    
    CListView.setLoading(this.listView, false);
    CListView.getActivity(this.listView).updatePage(CListView.getListData(this.listView));
	}
}
