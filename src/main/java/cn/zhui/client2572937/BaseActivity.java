package cn.zhui.client2572937;

import java.io.Serializable;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import cn.zhui.client2572937.component.LayoutRelative;
import cn.zhui.client2572937.view.ActionView;
import cn.zhui.client2572937.view.WeShopEvaluationView;
import cn.zhui.client2572937.view.WeShopLogisticView;
import cn.zhui.client2572937.view.WeShopMyOrderView;
import cn.zhui.client2572937.view.WeShopOrderDetailPage;
import unnamed.ActionItem;
import unnamed.ActionRunner;
import unnamed.ActivityResultListener;
import unnamed.ApiResult;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.ListRefresher;
import unnamed.OrderItem;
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
	public final ImageLoader imageLoader = new ImageLoader();
	/** Shown until a picture arrives; none yet. */
	public Bitmap defaultImage;
	/** The logged-in user (MyApplication.userId). */
	public MyApplication session;
	/** The order a detail screen shows. */
	public OrderItem info;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		savedState = savedInstanceState;
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		session = (MyApplication) getApplication();
		rootLayout = new LayoutRelative(this);
		setContentView(rootLayout);
		Intent intent = getIntent();
		action = (ActionItem) intent.getSerializableExtra("ActionItem");
		Serializable form = intent.getSerializableExtra("ApiFormShowList");
		if (form != null) {
			ActionView view = new ActionView(this);
			rootLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			view.a(this, action, (ApiResult) form, intent.getIntExtra("ShareType", 0));
		} else if (action != null && action.type == ActionRunner.MY_ORDERS) {
			rootLayout.addView(new WeShopMyOrderView(this), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		} else if (action != null && action.type == ActionRunner.ORDER_DETAIL) {
			info = new OrderItem();
			info.orderId = action.sourceId;
			rootLayout.addView(new WeShopOrderDetailPage(this), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		} else if (action != null && action.type == ActionRunner.LOGISTICS) {
			rootLayout.addView(new WeShopLogisticView(this), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		} else if (action != null && action.type == ActionRunner.EVALUATION) {
			rootLayout.addView(new WeShopEvaluationView(this), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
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
