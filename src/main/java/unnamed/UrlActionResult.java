package unnamed;

/**
 * What ApiClient.parseUrl made of a link: isOrgUrl = a plain web address the web view loads itself;
 * otherwise type and param (the action's index or the group's id) tell the app's own link.
 */
public final class UrlActionResult {

	public boolean isOrgUrl;
	public UrlActionType type = UrlActionType.NONE;
	public String param = "";
	/** The content page reloads itself with url and navId instead (content pages). */
	public boolean reloadContent;
	public String url = "";
	public String navId = "";
}
