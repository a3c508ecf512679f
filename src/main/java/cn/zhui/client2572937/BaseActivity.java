package cn.zhui.client2572937;

import java.io.Serializable;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup;
import cn.zhui.client2572937.component.LayoutRelative;
import cn.zhui.client2572937.view.ActionView;
import cn.zhui.client2572937.view.PersonDetailPageView;
import cn.zhui.client2572937.view.WeiboDetailPageView;
import unnamed.ActionItem;
import unnamed.ActionRunner;
import unnamed.ActivityResultListener;
import unnamed.ApiResult;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.ListRefresher;
import unnamed.StateSaver;

/**
 * The one host activity: builds the screen that its intent's payload extra names, for the
 * ActionItem that opened it.
 */
public class BaseActivity extends Activity {

	public LayoutRelative rootLayout;
	public int screenWidth;
	public ActionItem action;
	public ListRefresher listRefresher;
	public ActivityResultListener activityResultListener;
	public StateSaver stateSaver;
	public Bundle savedState;
	public ImageLoader imageLoader = new ImageLoader();
	/** Shown in an ImageView until its picture arrives. */
	public Drawable defaultImage = new ColorDrawable(0xffdddddd);
	/** The loaded data of the page this activity shows. */
	public Object pageData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		savedState = savedInstanceState;
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		rootLayout = new LayoutRelative(this);
		setContentView(rootLayout);
		Intent intent = getIntent();
		action = (ActionItem) intent.getSerializableExtra("ActionItem");
		Serializable form = intent.getSerializableExtra("ApiFormShowList");
		if (form != null) {
			ActionView view = new ActionView(this);
			rootLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			view.a(this, action, (ApiResult) form, intent.getIntExtra("ShareType", 0));
		} else if (action != null && action.type == ActionRunner.WEIBO_DETAIL) {
			WeiboDetailPageView view = new WeiboDetailPageView(this);
			rootLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			view.bind(this, action);
		} else if (action != null && action.type == ActionRunner.PERSON_DETAIL) {
			PersonDetailPageView view = new PersonDetailPageView(this);
			rootLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			view.bind(this, action);
		}
	}

	/** Opens the form of the given action id in this screen's zone; 0 opens nothing. */
	public void openAction(int actionId, InnerItem innerItem) {
		if (actionId > 0) {
			ActionItem next = new ActionItem();
			next.zid = action == null ? 0 : action.zid;
			next.actionId = actionId;
			next.type = ActionRunner.FORM;
			ActionRunner.execute(this, next, innerItem);
		}
	}

	/** Keeps the loaded data of the shown page. */
	public void setPageData(Object data) {
		pageData = data;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (activityResultListener != null) {
			activityResultListener.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (stateSaver != null) {
			stateSaver.save(outState);
		}
	}
}
