/*
 * Merges a freshly loaded page of list data into a grid view and refreshes its display. It can
 * clear the accumulated items, then updates or initializes the header. It appends the loaded grid
 * items or, if there are none, the loaded content items. Pages after the first push the grown list
 * into the existing adapter, while page one gets a new adapter. It ends by clearing the loading
 * flag, passing the data to the activity and dismissing the loading dialog.
 */
package unnamed;

import cn.zhui.client2572937.view.CListGridView;

public final class GridUpdateTask implements Runnable {
	private CListGridView gridView;
	
	public GridUpdateTask(CListGridView gridView) {
		super();
		this.gridView = gridView;
	}
	
	public final void run() {
		if (CListGridView.isClearOnLoad(this.gridView)) {
			CListGridView.getGridItems(this.gridView).clear();
      CListGridView.getContentItems(this.gridView).clear();
		}
		// Items left from earlier pages mean the header is updated; an empty grid, as after a
		// clear, gets a new header.
		if (CListGridView.getGridItems(this.gridView).size() > 0 || CListGridView.getContentItems(this.gridView).size() > 0)
      CListGridView.updateHeader(this.gridView, CListGridView.getListData(this.gridView).header);
    else 
    	this.gridView.initHeader(CListGridView.getListData(this.gridView).header);
		
		// Grid items take precedence, and a page with neither kind leaves the adapter untouched.
		if (CListGridView.getListData(this.gridView).gridItems.size() > 0) {
      for (GridItem gridItem : CListGridView.getListData(this.gridView).gridItems) {
      	CListGridView.getGridItems(this.gridView).add(gridItem);
      }
      if (CListGridView.getPage(this.gridView) > 1) {
        try {
        	// If the current adapter is of another type the cast throws, the exception is
        	// swallowed, and the grid keeps its old adapter.
        	GridItemAdapter adapter = (GridItemAdapter)CListGridView.getGridView(this.gridView).getAdapter();
          adapter.items = CListGridView.getGridItems(this.gridView);
          adapter.notifyDataSetChanged();
        }
        catch (Exception e) {}
      } else {
      	CListGridView.getGridView(this.gridView).setAdapter(new GridItemAdapter(this.gridView, CListGridView.getActivity(this.gridView)));
      }
    } else if (CListGridView.getListData(this.gridView).contentItems.size() > 0) {
      for (ContentItem contentItem : CListGridView.getListData(this.gridView).contentItems) {
      	CListGridView.getContentItems(this.gridView).add(contentItem);
      }
      if (CListGridView.getPage(this.gridView) > 1) {
        try {
          GridAdapter gridAdapter = (GridAdapter)CListGridView.getGridView(this.gridView).getAdapter();
          gridAdapter.items = CListGridView.getContentItems(this.gridView);
          gridAdapter.notifyDataSetChanged();
        } catch (Exception e) {}
      } else {
        CListGridView.getGridView(this.gridView).setAdapter(new GridAdapter(this.gridView, CListGridView.getActivity(this.gridView)));
      }
    }
    
    CListGridView.setLoading(this.gridView, false);
    CListGridView.getActivity(this.gridView).updatePage(CListGridView.getListData(this.gridView));
    CListGridView.getLoadingDialog(this.gridView).dismiss();
	}
}
