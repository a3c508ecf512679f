package unnamed;

/** Told when a list scrolls, to load its next page at the bottom. */
public interface OnListScrollListener {
	void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
