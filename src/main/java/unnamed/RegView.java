/*
 * Inflates the registration layout into this view and gathers its four input fields: name,
 * password, phone and email. It attaches a RegClickListener to the register button and titles the
 * activity with the tab2 string. The stored activity is the one RegTask later saves to and
 * finishes.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.RegActivity;

public final class RegView extends RelativeLayout {
	final RegActivity activity;

	@SuppressWarnings("nls")
	public RegView(RegActivity regActivity, Context context) {
		super(context);
		this.activity = regActivity;
		inflate(context, R.layout.reg, this);

		EditText usrName = (EditText) findViewById(R.id.regEditText1);
		EditText pwText = (EditText) findViewById(R.id.regEditText2);
		EditText phoneText = (EditText) findViewById(R.id.regEditText3);
		EditText emailText = (EditText) findViewById(R.id.regEditText4);
		TextView regbtn = (TextView) findViewById(R.id.regbtn);
		regbtn.setOnClickListener(new RegClickListener(this, activity, usrName, pwText, phoneText, emailText));
		Resources resources = getResources();
		activity.setTitleText(resources.getString(R.string.tab2), null);
	}
}
