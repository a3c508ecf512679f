package unnamed;

/** What a link in a web page asks for. */
public enum UrlActionType {
	NONE, ACTION, ACTIONGROUP
}
