package unnamed;

import java.io.Serializable;

/**
 * The entry whose action opened a screen, handed on to it: the module page entry (MediaItem) whose
 * several actions the screen may offer, inside the entry that opened the page before (parent).
 */
public final class InnerItem implements Serializable {

	public boolean hasActions;
	public InnerItem parent;
	public MediaItem item;

	public InnerItem(boolean hasActions, InnerItem parent, MediaItem item) {
		this.hasActions = hasActions;
		this.parent = parent;
		this.item = item;
	}
}
