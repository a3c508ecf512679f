package unnamed;

import cn.zhui.client2572937.view.WeShopAlbumView;

/** After a photo is taken: adds it to the album and the picks, redraws the grid, closes the dialog. */
public final class AlbumRefreshTask implements Runnable {

	private AlbumActivityResultListener listener;

	public AlbumRefreshTask(AlbumActivityResultListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		WeShopAlbumView.addPhoto(listener.albumView);
		WeShopAlbumView.getProgressDialog(listener.albumView).dismiss();
	}
}
