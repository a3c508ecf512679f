/*
 * Closes the album's host activity on a click, returning result code 50000 with the view's
 * selected pictures under the "SelectedPics" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2572937.view.WeShopAlbumView;

public final class AlbumConfirmClickListener implements View.OnClickListener {

    private WeShopAlbumView albumView;

    public AlbumConfirmClickListener(WeShopAlbumView view) {
        albumView = view;
    }

    @Override
    public final void onClick(View v) {
        Intent data = new Intent();
        // Cancel sends the same code 50000 without this extra, so the extra is what differs
        // between the two results.
        data.putParcelableArrayListExtra("SelectedPics", WeShopAlbumView.getSelectedPics(albumView));
        WeShopAlbumView.getActivity(albumView).setResult(50000, data);
        WeShopAlbumView.getActivity(albumView).finish();
    }
}
