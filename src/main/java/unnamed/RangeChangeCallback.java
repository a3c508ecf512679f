package unnamed;

/** Told the new number whenever a MyRange picker's value changes. */
public interface RangeChangeCallback {
	void onValueChanged(int value);
}
