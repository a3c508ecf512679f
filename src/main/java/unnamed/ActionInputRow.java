/*
 * Inflates the action_input_row layout into this horizontal container and exposes its icon,
 * button, text input and label as public fields, which the caller fills in and wires to listeners
 * after construction.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.ActionView;

public final class ActionInputRow extends LinearLayout
{
    public ImageView icon;
    public Button button;
    public EditText input;
    public TextView label;

    public ActionInputRow(ActionView actionView, Context context)
    {
        super(context);
        // The layout has to be inflated into this row first, because each lookup below searches
        // only this row's children.
        inflate(context, R.layout.action_input_row, this);
        icon = ((ImageView)this.findViewById(R.id.action_input_row_icon));
        button = ((Button)this.findViewById(R.id.action_input_row_button));
        input = ((EditText)this.findViewById(R.id.action_input_row_input));
        label = (TextView)findViewById(R.id.action_input_row_label);
    }
}
