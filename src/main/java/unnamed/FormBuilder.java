/*
 * Renders the view's result data into its container and then marks the view ready. Result code 0
 * adds one field row per item, then a right-aligned row of buttons; any other code gets a single
 * result view. Afterwards it opens the result's action on the activity and sets ready. It then
 * replays any activity result that ActivityResultHandler stored while the view was not ready.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.ActionView;

import java.util.ArrayList;

/**
 * 刷新显示结果
 */
public final class FormBuilder implements Runnable{

	final ActionView view;

	public FormBuilder(ActionView view) {
		this.view=view;
	}

	/**
	 * Result code 0 builds the field rows and a bottom button row. Any other code renders a single
	 * result view.
	 */
	@Override
	public final void run() {
		if (ActionView.getResultData(view).code == 0) {



			int l = ActionView.getResultData(view).items.size();
			for (int i = 0; i < l; i++) {// 显示操作


				// A row that throws is skipped, so one bad item does not stop the remaining rows
				// from being added.
				try {
					ActionView.addFieldRow(view, ActionView.getContainer(view), ActionView.getResultData(view).items.get(i), i);
				} catch (Exception e) {
					// 显示下一项
					continue;
				}

			}
			ActionView.showItems(view);

			// 然后是底部按钮
			// 添加按钮

			LinearLayout bRow = new LinearLayout(ActionView.getActivity(view));
			bRow.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT));
			bRow.setOrientation(LinearLayout.HORIZONTAL);
			bRow.setGravity(Gravity.TOP | Gravity.RIGHT);

			// No button row is added when buttons is null or empty.
			if (ActionView.getResultData(view).buttons != null && ActionView.getResultData(view).buttons.size() > 0) {
				int bl = ActionView.getResultData(view).buttons.size();
				for (int i = 0; i < bl; i++) {

					Button button = new Button(ActionView.getActivity(view));
					button.setBackgroundResource(R.drawable.btn_g);
					button.setTextColor(view.getResources().getColor(R.color.btn_white));
					button.setText(ActionView.getResultData(view).buttons.get(i).label);
					button.setTextSize(20);
					button.setPadding(60, 15, 60, 15);
					// Every button gets the same items list that the field rows were built from.
					button.setOnClickListener(new ActionButtonClickListener( this, ActionView.getResultData(view).buttons.get(i), ActionView.getResultData(view).items));
					LinearLayout.LayoutParams bp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					bp.setMargins(0, 20, 8, 0);
					bRow.addView(button, bp);
					// Removing the row before adding it again avoids adding a view that already
					// has a parent, which Android rejects; after the loop the row sits once at the
					// container's end.
					ActionView.getContainer(view).removeView(bRow);
					ActionView.getContainer(view).addView(bRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				}
			}

		} else {
			ActionView.addResultView(view, ActionView.getContainer(view), ActionView.getResultData(view));
		}

		ActionView.getActivity(view).openAction(ActionView.getResultData(view).actionId, null);

		// From here on, ActivityResultHandler passes results straight to the view instead of
		// storing them.
		ActionView.setReady(view, true);

		if(ActionView.isWaiting(view)){
			// Replays the request code, result code and intent stored by ActivityResultHandler,
			// and then clears the waiting flag.
			view.onActivityResult(ActionView.getPendingRequestCode(view), ActionView.getPendingResultCode(view), ActionView.getPendingResultIntent(view));

			ActionView.setWaiting(view,false);
		}

	}
}
