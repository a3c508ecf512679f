package unnamed;

/** A grid row of an article list: its item and the listener of its action button. */
final class ListEntry {
	final RemoveItemClickListener listener;
	final GridItem data;

	ListEntry(RemoveItemClickListener listener, GridItem data) {
		this.listener = listener;
		this.data = data;
	}
}
