package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A page of one chat (WsMsgList), newest message first, with its paging. */
public final class ActionResult implements Serializable {

	public ActionData status;
	public ArrayList<MessageItem> items = new ArrayList<MessageItem>();
	public Paging paging = new Paging();

	/** Which page this is and how many there are. */
	public static final class Paging implements Serializable {
		public int page;
		public int pageCount;
	}

	public ActionResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionData(json.getJSONObject("StatusInfo"));
		JSONArray list = json.optJSONArray("items");
		for (int i = 0; list != null && i < list.length(); i++) {
			items.add(new MessageItem(list.getJSONObject(i)));
		}
		JSONObject pages = json.optJSONObject("paging");
		if (pages != null) {
			paging.page = pages.optInt("page");
			paging.pageCount = pages.optInt("pageCount");
		}
	}
}
