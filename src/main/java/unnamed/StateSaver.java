package unnamed;

import android.os.Bundle;

/** Saves a screen's input into the activity's instance state. */
public interface StateSaver {
	void save(Bundle bundle);
}
