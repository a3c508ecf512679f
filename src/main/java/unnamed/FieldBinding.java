package unnamed;

import android.view.View;

/** A form field and the input view that holds its value. */
public final class FieldBinding {

	public View view;
	public FormField field;

	public FieldBinding(View view, FormField field) {
		this.view = view;
		this.field = field;
	}
}
