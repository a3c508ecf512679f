package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2572937.component.ModulePageLayout;

/**
 * Search box: SearchClickListener reads input when the search is triggered.
 */
public final class SearchPanel extends LinearLayout{
	
	
	public SearchPanel(ModulePageLayout layout, Context context) {
		super(context);
		inflate(context, 0x7f03003c, this);
		input = (EditText) findViewById(0x7f09010c);
		label = (TextView) findViewById(0x7f09010b);

	}
	

	public EditText  input;
	public TextView  label;
}
