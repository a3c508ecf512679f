package unnamed;

/** A link reloads the article: the loading dialog shows until it has come. */
public final class ContentLoadStartedRunnable implements Runnable {

	private ContentWebViewClient client;

	public ContentLoadStartedRunnable(ContentWebViewClient client) {
		this.client = client;
	}

	@Override
	public final void run() {
		if (client.contentView.loading) {
			client.contentView.progressDialog.show();
		}
	}
}
