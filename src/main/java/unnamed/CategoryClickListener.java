package unnamed;

import android.view.View;

import cn.zhui.client2572937.view.CListGridView;

final class CategoryClickListener implements View.OnClickListener {
    private CategoryAdapter adapter;
    private ActionItem action;

    CategoryClickListener(CategoryAdapter adapter, ActionItem action) {
        this.adapter = adapter;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {

        // Passes the chosen action to the grid view, then reloads the grid for it.
        CListGridView.setSelectedItem(this.adapter.gridView, this.action);
        CListGridView.refreshList(this.adapter.gridView);
    }
}
