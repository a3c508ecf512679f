/*
 * Builds one text cell styled from an ItemConfig, with pressed choosing the selected text colour
 * and style variant.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.component.FrameTextView;
import cn.zhui.client2572937.component.ModulePageLayout;

public final class TextCellPanel extends LinearLayout {
	

	
	public TextCellPanel(ModulePageLayout layout, Context context,
			ItemConfig itemConfig, boolean pressed) {
		super(context);
		inflate(context, R.layout.module_text_cell, this);
		text = (FrameTextView)findViewById(R.id.module_text_cell_text);
		// With columns set and a display style above 1, the width is the screen minus 20 px split
		// per column, less 3; for example, 720 px and 3 columns give 700/3 - 3 = 230.
		if (itemConfig.columns > 0) {
			if (itemConfig.displayStyle > 1){
				android.view.ViewGroup.LayoutParams layoutparams = text.getLayoutParams();
						layoutparams.width = (ModulePageLayout.getScreenWidth(layout) - 20)
						/ itemConfig.columns - 3;
				if (itemConfig.displayStyle == 3) 
					text.setSingleLine(true);
			}
		}
		// Style variant 1 is passed for a pressed cell and 2 otherwise.
		text.applyStyle(itemConfig, pressed ? 1 : 2, ModulePageLayout.getFrameStyle(layout));

		if (pressed)
			text.setTextColor(itemConfig.selectedTextColor);
		else

			text.setTextColor(itemConfig.textColor);
		// Size and padding are fixed here, whatever the config holds.
		text.setTextSize(15F);
		text.setPadding(10, 10, 10, 10);
		// A gravity code other than 1, 2 or 3 keeps the layout's own gravity.
		switch (itemConfig.gravity) {
		
		case 1:
			text.setGravity(Gravity.CENTER);
			break;

		case 2:
			text.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			break;

		case 3:
			text.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
			break;
		}
	}
	
	public FrameTextView  text;
}
