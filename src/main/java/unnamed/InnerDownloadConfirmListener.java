package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** Download confirmed: the file's address is handed to the system (a browser or download app). */
public final class InnerDownloadConfirmListener implements DialogInterface.OnClickListener {

	private InnerDownloadListener listener;
	private String url;

	public InnerDownloadConfirmListener(InnerDownloadListener listener, String url) {
		this.listener = listener;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		listener.innerView.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
