/*
 * Inflates the search module layout into this linear layout and exposes its EditText and TextView
 * through the public input and label fields; SearchClickListener reads input.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.component.ModulePageLayout;

public final class SearchPanel extends LinearLayout{
	
	
	public SearchPanel(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, R.layout.module_search, this);
		input = (EditText) findViewById(R.id.module_search_input);
		label = (TextView) findViewById(R.id.module_search_label);

	}
	

	public EditText  input;
	public TextView  label;
}
