package unnamed;

/** A list screen that shows a fresh page of orders in place. */
public interface ListRefresher {
	void refresh(PendingInfo info);
}
