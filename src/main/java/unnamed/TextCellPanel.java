package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2572937.component.FrameTextView;
import cn.zhui.client2572937.component.ModulePageLayout;

/**
 * Text cell whose colours come from the pressed flag and whose width comes from the column count.
 */
public final class TextCellPanel extends LinearLayout {
	

	
	public TextCellPanel(ModulePageLayout layout, Context context,
			ItemConfig itemConfig, boolean pressed) {
		super(context);
		inflate(context, 0x7f03003d, this);
		text = (FrameTextView)findViewById(0x7f09010d);
		if (itemConfig.columns > 0) {
			// Width is fixed only when there are columns and displayStyle is above 1. Style 3 also
			// forces a single line.
			if (itemConfig.displayStyle > 1){
				android.view.ViewGroup.LayoutParams layoutparams = text.getLayoutParams();
						// Example: screen 720 with 2 columns gives (720 - 20) / 2 - 3 = 347.
						layoutparams.width = (ModulePageLayout.getScreenWidth(layout) - 20)
						/ itemConfig.columns - 3;
				if (itemConfig.displayStyle == 3) 
					text.setSingleLine(true);
			}
		}
		// The style code is 1 when pressed and 2 otherwise.
		text.applyStyle(itemConfig, pressed ? 1 : 2, ModulePageLayout.getFrameStyle(layout));

		if (pressed)
			text.setTextColor(itemConfig.selectedTextColor);
		else

			text.setTextColor(itemConfig.textColor);
		// The size is in sp. The padding on the next line is in pixels.
		text.setTextSize(15F);
		text.setPadding(10, 10, 10, 10);
		// Gravity 17 is CENTER, 19 is CENTER_VERTICAL|LEFT and 21 is CENTER_VERTICAL|RIGHT. Any
		// other value keeps the layout's own gravity.
		switch (itemConfig.gravity) {
		
		case 1: // '\001'
			text.setGravity(17);
			break;

		case 2: // '\002'
			text.setGravity(19);
			break;

		case 3: // '\003'
			text.setGravity(21);
			break;
		}
	}
	
	public FrameTextView  text;
}
