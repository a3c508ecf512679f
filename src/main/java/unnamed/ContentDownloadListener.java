package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2572937.view.ContentShowView;

/**
 * Asks the user before acting on a download from ContentShowView. Only the confirm listener
 * receives the URL.
 */
public final class ContentDownloadListener implements DownloadListener{
	final ContentShowView contentView;
	
	public ContentDownloadListener(ContentShowView contentShowView){
		this.contentView=contentShowView;
	}
	
	@Override
	public final void onDownloadStart(final String url, String s, String s1,
			String s2, long l) {
		new AlertDialog.Builder(contentView.context)
				.setIcon(2130837655)
				.setTitle(2131165223)
				.setMessage(contentView.context.getString(2131165368))
				.setPositiveButton(2131165220,
						new ContentDownloadConfirmListener(this, url))
				.setNegativeButton(2131165221,
						new ContentDownloadCancelListener(this)).show();

	}
}
