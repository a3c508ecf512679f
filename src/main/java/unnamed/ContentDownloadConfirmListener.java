package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** Download confirmed: the file's address is handed to the system (a browser or download app). */
public final class ContentDownloadConfirmListener implements DialogInterface.OnClickListener {

	private ContentDownloadListener listener;
	private String url;

	public ContentDownloadConfirmListener(ContentDownloadListener listener, String url) {
		this.listener = listener;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		listener.contentView.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
