package unnamed;

import java.io.Serializable;

/** A piece of text shown with an entry (a cart line's status; the messages area adds the rest). */
public final class Comment implements Serializable {

	public String text = "";

	public Comment(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
