package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** An article's title and the actions its links run by index ("actionitem:N"). */
public final class ContentActions implements Serializable {

	public String title = "";
	public ArrayList<ActionItem> actionItems = new ArrayList<ActionItem>();
}
