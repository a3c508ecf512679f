package unnamed;

/** Told the result code a screen opened from the host came back with. */
public interface ResultCodeListener {
	void onResultCode(int resultCode);
}
