/*
 * Switches the album screen to its album list: on a click it clears the activity's content layout,
 * adds a new full-size album cover view set up with the current selection, sets the album view's
 * state to 1 and sets the title to the all-albums string.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeShopAlbumCoverView;
import cn.zhui.client2572937.view.WeShopAlbumView;

public final class AlbumShowClickListener implements View.OnClickListener {

    private WeShopAlbumView albumView;

    public AlbumShowClickListener(WeShopAlbumView view) {
        albumView = view;
    }

    @Override
    public final void onClick(View v) {
        // Clearing first leaves the new cover view as the only child, so the previous content is
        // replaced rather than stacked.
        WeShopAlbumView.getActivity(albumView).contentLayout.removeAllViews();

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT);

        WeShopAlbumCoverView albumCoverView = new WeShopAlbumCoverView(
                WeShopAlbumView.getActivity(albumView));

        albumCoverView.setLayoutParams(param);
        albumCoverView.setup(WeShopAlbumView.getActivity(albumView), WeShopAlbumView.getSelectedPics(albumView));
        WeShopAlbumView.getActivity(albumView).contentLayout.addView(albumCoverView);
        WeShopAlbumView.setState(albumView, 1);// 当前为进入相册目录状态
        WeShopAlbumView.getActivity(albumView).setTitleText(
                WeShopAlbumView.getActivity(albumView).getString(
                        R.string.weshop_album_all), null);
    }
}
