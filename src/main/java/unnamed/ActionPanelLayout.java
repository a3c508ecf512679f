/*
 * Inflates the action_panel_layout into this container and exposes two nested relative layouts, an
 * icon and a button as public fields for the caller to populate and wire up.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.ActionView;

public final class ActionPanelLayout extends LinearLayout
{
    public RelativeLayout left;
    public RelativeLayout panel;
    public ImageView icon;
    public Button button;

    public ActionPanelLayout(ActionView actionView, Context context)
    {
        super(context);
        // The layout has to be attached before the lookups below, because findViewById searches
        // only this container's children.
        inflate(context, R.layout.action_panel_layout, this);
        left = ((RelativeLayout)this.findViewById(R.id.action_panel_inner));
        panel = ((RelativeLayout)this.findViewById(R.id.action_panel));
        icon = ((ImageView)this.findViewById(R.id.action_panel_icon));
        button = ((Button)this.findViewById(R.id.action_panel_button));
    }
}
