package unnamed;

import java.util.ArrayList;

import android.view.View;

/** A catalog spinner: its catalog (action.sourceId), the spinner and the entries in spinner order. */
public final class SpinnerHolder {

	public ActionItem action;
	public View spinner;
	public ArrayList items;

	public SpinnerHolder(ActionItem action, View spinner, ArrayList items) {
		this.action = action;
		this.spinner = spinner;
		this.items = items;
	}
}
