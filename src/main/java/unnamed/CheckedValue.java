package unnamed;

import cn.zhui.client2572937.view.ActionView;

/** The checked values of one checkbox field, as "a,b,". */
public final class CheckedValue {

	public String name;
	public String value;

	public CheckedValue(ActionView view, String name, String value) {
		this.name = name;
		this.value = value;
	}
}
