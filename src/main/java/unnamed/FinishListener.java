package unnamed;

/** Told when the host screen finishes. */
public interface FinishListener {
	void onFinish();
}
