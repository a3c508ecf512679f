package unnamed;

/** The "load more" row at the end of a list; its label is its text. */
public final class LoadingItem extends PageItem {

	public LoadingItem(String text) {
		super(text);
	}
}
