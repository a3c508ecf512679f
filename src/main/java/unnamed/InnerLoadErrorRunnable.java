package unnamed;

import android.widget.Toast;

/** A page of the in-app browser failed to load: its error is shown. */
public final class InnerLoadErrorRunnable implements Runnable {

	private InnerWebViewClient client;
	private String description;

	public InnerLoadErrorRunnable(InnerWebViewClient client, String description) {
		this.client = client;
		this.description = description;
	}

	@Override
	public final void run() {
		Toast.makeText(client.innerView.context, description, Toast.LENGTH_LONG).show();
	}
}
