package unnamed;

import java.io.Serializable;

/** The entry whose action opened a screen, handed on to it. */
public final class InnerItem implements Serializable {
}
