/*
 * Holds the image and title views of one album cover row for the adapter to fill.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2572937.view.WeShopAlbumCoverView;

public final class AlbumCoverViewHolder {

    ImageView image;
    TextView title;

    AlbumCoverViewHolder(WeShopAlbumCoverView view) {
    }

}
