/*
 * Copies the form's current input into a Bundle, keyed by each bound field's name. It stores the
 * text of an EditText or the selected position of a Spinner, and skips bindings that hold any
 * other view type.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.zhui.client2572937.view.ActionView;

import java.util.ArrayList;

public final class FormStateSaver implements StateSaver
{
    private ActionView actionView;

    public FormStateSaver(ActionView view)
    {
        actionView = view;
    }

    public final void save(Bundle bundle)
    {
        // Fields that share a name overwrite each other, so the last such binding in the list
        // wins.
        for (FieldBinding binding : (ArrayList<FieldBinding>)ActionView.getFieldBindings(actionView))
        {
            if (binding.view instanceof EditText)
            {
                bundle.putString(binding.field.name, ((EditText)binding.view).getText().toString());
                continue;
            }

            if (binding.view instanceof Spinner)
            {
                // A Spinner with nothing selected stores -1, the AdapterView invalid position.
                bundle.putInt(binding.field.name, ((Spinner)binding.view).getSelectedItemPosition());
            }
        }
    }
}
