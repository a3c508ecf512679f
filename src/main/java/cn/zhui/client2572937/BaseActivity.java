package cn.zhui.client2572937;

import java.io.Serializable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.ViewGroup;
import cn.zhui.client2572937.component.LayoutRelative;
import cn.zhui.client2572937.view.ActionView;
import cn.zhui.client2572937.view.ContentShowView;
import cn.zhui.client2572937.view.InnerWebView;
import unnamed.ActionCallback;
import unnamed.ActionItem;
import unnamed.ActionRunner;
import unnamed.ActivityResultListener;
import unnamed.ApiResult;
import unnamed.ContentShowInfo;
import unnamed.InnerItem;
import unnamed.ListRefresher;
import unnamed.ModulePageTask;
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
	/** Told when this screen comes to the front again (a page shows its title anew). */
	public ActionCallback resumeCallback;
	/** Run when a screen opened from here reports a change (result 60235). */
	public ModulePageTask reloadTask;
	/** The article page shown here, whose reading menu is the options menu. */
	public ContentShowView contentView;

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
		} else if (intent.getBooleanExtra("ContentShow", false)) {
			ContentShowView view = new ContentShowView(this);
			rootLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			view.bind(this, action);
		} else if (intent.getBooleanExtra("InnerWeb", false)) {
			InnerWebView view = new InnerWebView(this);
			rootLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			view.bind(this, action);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (resumeCallback != null) {
			resumeCallback.onResume();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (contentView != null) {
			contentView.createMenu(menu);
			return true;
		}
		return super.onCreateOptionsMenu(menu);
	}

	/** Shows an article's title as the screen's. */
	public void showContentInfo(ContentShowInfo info) {
		if (info != null) {
			setTitle(info.actions.title);
		}
	}

	/** Shows a web page's title as the screen's. */
	public void showTitle(String title, Object icon) {
		setTitle(title);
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

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (activityResultListener != null) {
			activityResultListener.onActivityResult(requestCode, resultCode, data);
		}
		if (resultCode == 60235 && reloadTask != null) {
			reloadTask.execute();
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
