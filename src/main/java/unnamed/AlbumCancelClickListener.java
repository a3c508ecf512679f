/*
 * Closes the album's host activity on a click, returning result code 50000 with an empty Intent,
 * so the caller receives no selected pictures.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2572937.view.WeShopAlbumView;

public final class AlbumCancelClickListener implements View.OnClickListener {

    private WeShopAlbumView albumView;

    public AlbumCancelClickListener(WeShopAlbumView view) {
        albumView = view;
    }

    @Override
    public final void onClick(View v) {
        Intent data = new Intent();
        WeShopAlbumView.getActivity(albumView).setResult(50000, data);
        WeShopAlbumView.getActivity(albumView).finish();
    }
}
