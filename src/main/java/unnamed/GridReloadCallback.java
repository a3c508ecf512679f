/*
 * Module page task that, when executed, asks the grid view to reload itself.
 */
package unnamed;

import cn.zhui.client2572937.view.CListGridView;

public final class GridReloadCallback implements ModulePageTask {
	private CListGridView gridView;
	
	public GridReloadCallback(CListGridView gridView) {
		super();
		this.gridView = gridView;
	}
	
	@Override
	public final void execute() {
		CListGridView.reload(this.gridView);
	}
}
