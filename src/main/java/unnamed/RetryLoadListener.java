/*
 * Load-more handler for FullListAdapter rows. It clears the list view's refresh flag and swaps the
 * row's labels for its loading indicator. It then advances to the next page and starts the list's
 * load runnable on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.CListFullView;

final class RetryLoadListener implements View.OnClickListener {
    private FullListAdapter adapter;

    RetryLoadListener(FullListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        CListFullView.setRefresh(this.adapter.listView, false);
        view.findViewById(R.id.indexLabel).setVisibility(View.GONE);
        view.findViewById(R.id.mainLabel).setVisibility(View.GONE);
        view.findViewById(R.id.statusLoading).setVisibility(View.VISIBLE);
        CListFullView.nextPage(this.adapter.listView);
        new Thread(CListFullView.getLoadRunnable(this.adapter.listView)).start();
    }
}
