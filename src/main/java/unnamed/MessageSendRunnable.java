/*
 * Sends the text in the input view as a message on a worker thread and routes the result to the
 * view's UI handler. A failed status posts a MessageSendFailRunnable, and a success posts a
 * MessageAppendRunnable.
 */
package unnamed;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

public final class MessageSendRunnable implements Runnable{
	final MessageSendListener owner;
	
	 public MessageSendRunnable(MessageSendListener sendListener) {
		owner = sendListener;
	}

	@Override
	public final void run()
	    {
	      try
	      {
	        BaseActivity activity = WeShopMessageHistroyListView.getHostActivity(owner.view);
	        String query = WeShopMessageHistroyListView.getAction(owner.view).actionParam;
	        String message = WeShopMessageHistroyListView.getInputView(owner.view).getMessage();
	        // The URL joins the base URL, the WsMsgAdd path, the action's query, the URL-encoded
	        // message under Msg, and the common parameters.
	        String url = UrlBuilder.getBaseUrl(activity, "") + "/weshop/user/WsMsgAdd." + UrlBuilder.extension + "?" + query + "&Msg=" + URLEncoder.encode(message) + UrlBuilder.getCommonParams(activity);
	        MessageResult result = new MessageResult(HttpUtil.request(activity, url, 0, true, false));
	        if (!result.status.success)
	          WeShopMessageHistroyListView.getUiHandler(owner.view).post(new MessageSendFailRunnable(this, result));
	        else
	          WeShopMessageHistroyListView.getUiHandler(owner.view).post(new MessageAppendRunnable(this, result));
	      }
	      catch (Exception e)
	      {
	        // Any error, whether from the network or from parsing, is printed and shown through
	        // ActionRunner.showError with its message.
	        e.printStackTrace();
	        ActionRunner.showError(WeShopMessageHistroyListView.getHostActivity(owner.view), e.getMessage(), null);
	      }
	    }
}
