/*
 * Keeps, for each form field, a comma-terminated string of its checked option values in the
 * ActionView's checked-value list, so a field with options a and b checked holds "a,b,". Each
 * checkbox carries its option as its tag. Checking a box appends the value once, and unchecking it
 * cuts the value out.
 */
package unnamed;

import android.widget.CompoundButton;

import cn.zhui.client2572937.view.ActionView;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener
{
    private ActionView actionView;
    private FormField item;

    public CheckedChangeListener(ActionView view, FormField field)
    {
        actionView = view;
        item = field;
    }

    public final void onCheckedChanged(CompoundButton button, boolean isChecked)
    {
        // The tag must be the option's CatalogItem, or this cast fails.
        CatalogItem option = (CatalogItem)button.getTag();
        int i;
        CheckedValue entry;

        if (isChecked)
        {
            // A field's first checked value adds its entry; later ones extend that entry.
            boolean found = false;
            // The loop does not stop at a match, so if several entries share the field name, each
            // one is extended.
            for (i = 0; i < ActionView.getCheckedValues(actionView).size(); ++i)
            {
                if (((CheckedValue)ActionView.getCheckedValues(actionView).get(i)).name.equals(item.name))
                {
                    found = true;
                    entry = (CheckedValue)ActionView.getCheckedValues(actionView).get(i);
                    // A comma is prepended so every value is bracketed by commas. For "a,b," the
                    // test looks for ",b," in ",a,b," and finds it, while a value "a" does not
                    // match inside "ba,".
                    if (("," + entry.value).indexOf("," + option.value + ",") < 0)
                    {
                        entry.value += option.value + ",";
                    }
                }
            }
            if (!found)
            {
                ActionView.getCheckedValues(actionView).add(new CheckedValue(actionView, item.name, option.value + ","));
            }
        }
        else
        {
            for (i = 0; i < ActionView.getCheckedValues(actionView).size(); ++i)
            {
                if (((CheckedValue)ActionView.getCheckedValues(actionView).get(i)).name.equals(item.name) && ("," + ((CheckedValue)ActionView.getCheckedValues(actionView).get(i)).value).indexOf("," + option.value + ",") >= 0)
                {
                    entry = (CheckedValue)ActionView.getCheckedValues(actionView).get(i);
                    // Unchecking "a" from "a,b," turns ",a,b," into ",b,", and dropping the
                    // leading comma gives "b,". Removing the last value leaves an empty string
                    // rather than deleting the entry.
                    entry.value = ("," + entry.value).replace("," + option.value + ",", ",").substring(1);
                }
            }
        }
    }
}
