package unnamed;

import java.net.URLEncoder;

import android.content.Context;
import android.os.AsyncTask;

/** Tells the server that a page was viewed (a ping in the background; the answer is not used). */
public final class PageStatTask extends AsyncTask {

	private Context context;
	private String url;
	private int type;

	public PageStatTask(Context context, String url, int type) {
		this.context = context;
		this.url = url;
		this.type = type;
	}

	public void executeTask(Object[] params) {
		execute(params);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		try {
			HttpUtil.request(context, UrlBuilder.getBaseUrl(context, "") + "/stat/PageStat." + UrlBuilder.extension + "?Url=" + URLEncoder.encode(url)
					+ "&Type=" + type + UrlBuilder.getCommonParams(context), 0, false, false);
		} catch (Exception e) {
			ApiClient.logError("ZhuiDebug", "page stat", e);
		}
		return null;
	}
}
