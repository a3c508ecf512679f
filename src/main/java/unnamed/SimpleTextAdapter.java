package unnamed;

import java.util.List;
import java.util.Map;

import android.content.Context;
import android.widget.SimpleAdapter;

/** Rows of texts from maps: each key's text goes into the view of the same index. */
public final class SimpleTextAdapter extends SimpleAdapter {

	public SimpleTextAdapter(Context context, List<? extends Map<String, ?>> data, int layout, String[] from, int[] to) {
		super(context, data, layout, from, to);
	}
}
