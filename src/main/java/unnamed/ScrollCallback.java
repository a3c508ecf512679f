package unnamed;

/** Told where a list is scrolled: its first visible row, the visible count and the total. */
public interface ScrollCallback {
	void onScroll(int firstVisible, int visibleCount, int totalCount);
}
