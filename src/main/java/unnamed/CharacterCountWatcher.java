/*
 * Updates the review screen's counter of remaining characters after each edit, against a limit of
 * 140. Only afterTextChanged does work; the other two callbacks are empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeShopEvaluationView;

public final class CharacterCountWatcher
implements TextWatcher
{
  private WeShopEvaluationView view;

  public CharacterCountWatcher(WeShopEvaluationView view)
  {
    this.view = view;
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
  }

  @Override
  public final void afterTextChanged(Editable editCard)
  {
	// With 30 characters typed the counter shows 110; past 140 it goes negative, for example -10
	// at 150.
	int nCharLeft = 140 - editCard.length();
    String format = WeShopEvaluationView.getActivity(this.view).getString(R.string.review_left);
    String valueStr = String.valueOf(nCharLeft);
    // Every "#" in the localized format string is replaced by the number.
    CharSequence src = format.replace("#", valueStr);
    WeShopEvaluationView.getCountView(this.view).setText(src);
  }
}
