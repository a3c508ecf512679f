package unnamed;

import android.widget.Toast;

/** A web page in the article view failed to load: its error is shown. */
public final class ContentLoadErrorRunnable implements Runnable {

	private ContentWebViewClient client;
	private String description;

	public ContentLoadErrorRunnable(ContentWebViewClient client, String description) {
		this.client = client;
		this.description = description;
	}

	@Override
	public final void run() {
		Toast.makeText(client.contentView.context, description, Toast.LENGTH_LONG).show();
	}
}
