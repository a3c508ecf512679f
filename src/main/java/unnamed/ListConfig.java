package unnamed;

import java.io.Serializable;

/** How a list screen shows its rows. */
public final class ListConfig implements Serializable {
}
