package unnamed;

/** One page of a web view's back/forward history: its URL, and whether it is an original web page. */
public final class HistoryEntry {

	public String url;
	public boolean refresh;
	public boolean orgUrl;

	public HistoryEntry(String url, boolean refresh, boolean orgUrl) {
		this.url = url;
		this.refresh = refresh;
		this.orgUrl = orgUrl;
	}
}
