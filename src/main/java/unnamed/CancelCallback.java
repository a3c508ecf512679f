package unnamed;

/** Called back when a screen's page is left or closed, so it can stop what it runs. */
public interface CancelCallback {
	void onCancel();
}
