package unnamed;

import cn.zhui.client2572937.R;

/** A page of the in-app browser finished: its title becomes the screen's, and the forward icon follows. */
public final class InnerPageFinishedRunnable implements Runnable {

	private InnerWebViewClient client;

	public InnerPageFinishedRunnable(InnerWebViewClient client) {
		this.client = client;
	}

	@Override
	public final void run() {
		new OrgTitleListener(client.innerView).onResume();
		client.innerView.forward.setImageResource(client.innerView.webView.canGoForward() ? R.drawable.actionbar_forward_normal
				: R.drawable.actionbar_forward_disable);
	}
}
