package unnamed;

/** Told the count a picker (MyRange) now shows. */
public interface RangeChangeCallback {
	void onValueChanged(int count);
}
