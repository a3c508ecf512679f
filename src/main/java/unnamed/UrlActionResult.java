package unnamed;

/**
 * A link of a web page, parsed by ApiClient.parseUrl: an original web address, a reload of the
 * article with a new url/NavID, or an action (by index) or action group (by id) in param.
 */
public final class UrlActionResult {

	public boolean isOrgUrl;
	public boolean reloadContent;
	public String url = "";
	public String navId = "";
	public String param = "";
	public UrlActionType type = UrlActionType.NONE;
}
