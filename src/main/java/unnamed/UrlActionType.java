package unnamed;

/** What a link in a page asks for: none of the app's own, one action of the page, or a group of actions. */
public enum UrlActionType {
	NONE, ACTION, ACTIONGROUP
}
