package unnamed;

/** Called back when a screen's step is done (loaded, resumed, acted on). */
public interface ActionCallback {
	void onResume();
}
