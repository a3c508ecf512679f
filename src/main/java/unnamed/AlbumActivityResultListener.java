/*
 * Reacts to a finished camera capture for the album view: on an OK result with request code 50001
 * it shows the view's progress dialog and posts an AlbumRefreshTask to the view's UI handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.zhui.client2572937.view.WeShopAlbumView;

public final class AlbumActivityResultListener implements ActivityResultListener {

    final WeShopAlbumView albumView;

    public AlbumActivityResultListener(WeShopAlbumView view) {
        albumView = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled captures and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 50001)// 照相成功后返回
        {
            WeShopAlbumView.getProgressDialog(albumView).show();

            WeShopAlbumView.getUiHandler(albumView).post(new AlbumRefreshTask(this));
        }
    }
}
