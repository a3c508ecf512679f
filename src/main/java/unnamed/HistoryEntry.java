package unnamed;

/** One page of a web view's back/forward history: its URL (an article's with its NavID), and whether it is an original web page. */
public final class HistoryEntry {

	public String url;
	public String navId = "";
	public boolean refresh;
	public boolean orgUrl;

	public HistoryEntry(String url, boolean refresh, boolean orgUrl) {
		this.url = url;
		this.refresh = refresh;
		this.orgUrl = orgUrl;
	}
}
