/*
 * Handles a tap on one album cover by replacing everything in the activity's content area with a
 * full-size album view. That view is bound to the tapped album and to the shop id read from the
 * adapter's cover view.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2572937.view.WeShopAlbumCoverView;
import cn.zhui.client2572937.view.WeShopAlbumView;

final class AlbumItemClickListener implements android.view.View.OnClickListener {

    private AlbumListAdapter adapter;
    /**
     * Index into the adapter's item list, fixed when getView creates this listener for a cell.
     */
    private int position;

    AlbumItemClickListener(AlbumListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View view) {

        // Clearing first leaves the new album view as the only child of the content layout.
        adapter.activity.contentLayout.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        WeShopAlbumView albumView = new WeShopAlbumView(
                adapter.activity);
        albumView.setLayoutParams(params);
        albumView.bind(adapter.activity, (Album) adapter.items
                .get(position), WeShopAlbumCoverView.getShopId(adapter.coverView));

        adapter.activity.contentLayout.addView(albumView);
    }
}
