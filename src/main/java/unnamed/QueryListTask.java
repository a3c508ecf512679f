/*
 * Runs a list query in the background, then either opens a new activity with the result or builds
 * a list view into a given container. The constructor shows a loading dialog at once.
 * doInBackground fetches page 1 through loadResult, which stores the reply in result.
 * onPostExecute, on the UI thread, reads that field and picks the outcome from launchMode and the
 * action's view type, then dismisses the dialog. A reply that is unsuccessful or has neither grid
 * nor content items is shown as an error.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.component.LayoutRelative;
import cn.zhui.client2572937.view.CListFullView;
import cn.zhui.client2572937.view.CListGalleryView;
import cn.zhui.client2572937.view.CListGridImgTxtView;
import cn.zhui.client2572937.view.CListGridView;
import cn.zhui.client2572937.view.CListMapView;
import cn.zhui.client2572937.view.CListView;
import cn.zhui.client2572937.view.CShakeView;

public final class QueryListTask extends AsyncTask{

	private Context context;
	private ActionItem action;
	/**
	 * When non-negative the result opens BaseActivity: 0 uses startActivity, 1 uses
	 * startActivityForResult, and other non-negative values build the intent but start nothing. A
	 * negative value embeds a view in container instead.
	 */
	private int launchMode;
	private InnerItem innerItem;
	/**
	 * Used only for a negative launchMode, where it receives the built list view.
	 */
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private String query;
	private LoadingDialog progressDialog;
	private Intent intent;
	/**
	 * Written by loadResult on the background thread and read in onPostExecute; stays null if the
	 * query throws.
	 */
	private ListData result;

	@Override
	protected Object doInBackground(Object[] params) {
		// The params array is ignored; the query, action and page all come from the constructor
		// and loadResult.
		return loadResult();
	}
	
    protected final void onPostExecute(Object obj)
    {
        // obj is the value loadResult returned, the same object as result; the checks below read
        // the field.
        ListData obj1 = (ListData)obj;
        // A null result means the query threw and loadResult has already reported it, so only the
        // dialog is dismissed.
        if(result != null)
        {
            // For example, a successful reply with 0 grid items and 3 content items proceeds,
            // while a successful reply with both lists empty goes to the error branch.
            if(result.status.success && (result.gridItems.size() > 0 || result.contentItems.size() > 0))
                if(launchMode >= 0)
                {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("ListInfo", result);
                    intent.putExtra("ActionItem", action);
                    intent.putExtra("ZID", action.zid);
                    intent.putExtra("ActionID", action.actionId);
                    intent.putExtra("SourceID", action.sourceId);
                    intent.putExtra("ActionParam", action.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory the new activity is started with
                    // FLAG_ACTIVITY_NO_HISTORY, so it is not kept on the back stack once the user
                    // leaves it.
                    if(!action.keepHistory)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    // The cast for launchMode 1 requires context to be an Activity on that path.
                    if(launchMode == 0)
                        context.startActivity(intent);
                    else
                    if(launchMode == 1)
                        ((Activity)context).startActivityForResult(intent, 60234);
                } else
                {
                    // Each case creates a view, sizes it with layoutParams, sets it up with
                    // context cast to BaseActivity and adds it to container, so context must be a
                    // BaseActivity here. Types 5, 6 and any unlisted type all get a plain
                    // CListView.
                    switch(action.viewType)
                    {
                    case 1:
                    {
                        CListGridView view = new CListGridView(context);
                        view.setLayoutParams(layoutParams);
                        view.setup((BaseActivity) context, action, result);
                        container.addView(view);
                        break;
                    }
                    case 2:
                    {
                        CListGalleryView view = new CListGalleryView(context);
                        view.setLayoutParams(layoutParams);
                        view.setup((BaseActivity) context, action, result);
                        container.addView(view);
                        break;
                    }
                    case 3:
                    {
                        CListGridImgTxtView view = new CListGridImgTxtView(context);
                        view.setLayoutParams(layoutParams);
                        view.setup((BaseActivity) context, action, result);
                        container.addView(view);
                        break;
                    }
                    case 4:
                    {
                        CListFullView view = new CListFullView(context);
                        view.setLayoutParams(layoutParams);
                        view.setup((BaseActivity) context, action, result);
                        container.addView(view);
                        break;
                    }
                    case 5:
                    {
                        CListView view = new CListView(context);
                        view.setLayoutParams(layoutParams);
                        view.setup((BaseActivity) context, action, result);
                        container.addView(view);
                        break;
                    }
                    case 6:
                    {
                        CListView view = new CListView(context);
                        view.setLayoutParams(layoutParams);
                        view.setup((BaseActivity) context, action, result);
                        container.addView(view);
                        break;
                    }
                    case 10:
                    {
                        // Type 10 uses a map view only when the map_list string resource equals
                        // "1"; otherwise it gets a CListView. The map view's setup receives the
                        // result but not the action.
                        if(context.getString(R.string.map_list).equals("1"))
                        {
                            CListMapView view = new CListMapView(context);
                            view.setLayoutParams(layoutParams);
                            view.setup((BaseActivity) context, result);
                            container.addView(view);
                            break;
                        } else
                        {
                            CListView view = new CListView(context);
                            view.setLayoutParams(layoutParams);
                            view.setup((BaseActivity) context, action, result);
                            container.addView(view);
                            break;
                        }
                    }
                    // The shake types receive only the action in setup, not the query result;
                    // ShakeLoadTask fetches their content separately.
                    case 11:
                    case 12:
                    case 18:
                    case 19:
                    {
                        CShakeView view = new CShakeView(context);
                        view.setLayoutParams(layoutParams);
                        view.setup((BaseActivity) context, action);
                        container.addView(view);
                        break;
                    }
                    default:
                    {
                        CListView view = new CListView(context);
                        view.setLayoutParams(layoutParams);
                        view.setup((BaseActivity) context, action, result);
                        container.addView(view);
                        break;
                    }
                    }
                }
            else
            {
                // Reached for an unsuccessful status or a successful but empty reply; the status
                // goes along with its message.
                ActionRunner.showError((Activity)context, result.status.message, result.status);
            }
        }
        // Runs on every path, including after a thrown query, where loadResult has already
        // dismissed the dialog once.
        progressDialog.dismiss();
        super.onPostExecute(obj1);
    }
    
	public QueryListTask(Context context, ActionItem action, String query,
			int launchMode, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.action = action;
		this.launchMode = launchMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.query = query; 

		// The dialog appears on construction, before execute is called, so a task that is built
		// but never executed leaves it showing.
		progressDialog = LoadingDialog.create(context);

		progressDialog.show();

	}

	/**
	 * Fetches page 1 with the query text and no forced reload. On an exception it prints the
	 * error, dismisses the dialog, shows the message with a null status, and returns result
	 * unchanged, which is null on a first run.
	 */
	private ListData loadResult() {

		try {

            result = ApiClient.loadList(context, action, query, 1, 0, false);

		} catch (Exception exception) {

			exception.printStackTrace();
			progressDialog.dismiss();
			ActionRunner.showError((Activity) context, exception.getMessage(), null);

		}
		return result;

	}

}
