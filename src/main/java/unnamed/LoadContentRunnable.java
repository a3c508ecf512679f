/*
 * Loads a content page off the UI thread. It reads the no-optimize and night-mode preferences and
 * fetches the page info through the API client. It then posts the loaded or failed work to the
 * handler, or shows the action dialog when the result reports failure. The view's HTML buffer is
 * restarted only for page 1 and is kept for other pages.
 */
package unnamed;

import cn.zhui.client2572937.view.ContentShowView;

public final class LoadContentRunnable implements Runnable {
	final ContentShowView contentView;
	
	public LoadContentRunnable(ContentShowView innerView){
		this.contentView=innerView;
	}
	
	@Override
	public final void run() {
		try {
			// The loading flag skips a run while another is active. It is cleared when the run ends.
			if (!contentView.loading) {
				ApiClient.debugLog("ZhuiDebug",
						"screenwidth" + contentView.screenwidth + ":");
				int i = 0;
				contentView.loading = true;
				if (contentView.CurrentPage == 1)
					contentView.webcontent = new StringBuilder();
				// The no-optimize preference defaults to 0.
				i = contentView.p.getInt("NoOptimize", i);
				contentView.NightMode = contentView.p.getBoolean("NightMode", false);
				// The last argument is true only when Refresh is the string "1". Refresh is reset
				// to "0" right after, so only this load forces a refresh.
				contentView.contentshowInfo = ApiClient.loadContentShowInfo(contentView.context,
						contentView.ai.zid, contentView.ai.actionId, contentView.url, contentView.ai.sourceId,
						contentView.CurrentPage, i, contentView.NavID, contentView.Refresh,
						contentView.screenwidth,contentView.ai,"1".equals(contentView.Refresh));
				contentView.Refresh = "0";
				// The dialog is dismissed before success is checked, so it closes on both paths.
				contentView.progressDialog.dismiss();
				
				ApiClient.debugLog("ZhuiDebug", "EndLoadingHtml");
				if (!contentView.contentshowInfo.actionData.success) {
					contentView.progressDialog.dismiss();
					ActionData data = contentView.contentshowInfo
							.actionData;
					contentView.showActionDialog(contentView.context, data);
					contentView.loading = false;
				} else {
					contentView.mHandler.post(new ContentLoadedRunnable(this));
					contentView.loading = false;

				}
				
			}
		} catch (Exception e) {
			// Any exception clears the loading flag, so a later run can start again, and the
			// failure is posted to the handler.
			e.printStackTrace();
			contentView.loading = false;
			contentView.progressDialog.dismiss();
			contentView.mHandler.post(new ContentLoadFailedRunnable(this, e));
		}
	}
}
