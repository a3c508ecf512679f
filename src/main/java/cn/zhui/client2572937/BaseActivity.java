package cn.zhui.client2572937;

import java.io.Serializable;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.zhui.client2572937.component.LayoutRelative;
import cn.zhui.client2572937.view.ActionView;
import cn.zhui.client2572937.view.CListMapView;
import cn.zhui.client2572937.view.CListView;
import cn.zhui.client2572937.view.CommodityDetailPageView;
import cn.zhui.client2572937.view.WeShopAlbumCoverView;
import cn.zhui.client2572937.view.WeShopDetailPageView;
import cn.zhui.client2572937.view.ModulePageView;
import cn.zhui.client2572937.view.UserInfoView;
import cn.zhui.client2572937.view.WeShopLoginView;
import unnamed.ActionCallback;
import unnamed.ActionItem;
import unnamed.ActionRunner;
import unnamed.ActivityResultListener;
import unnamed.ApiResult;
import unnamed.CancelCallback;
import unnamed.DetailResult;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.ListData;
import unnamed.ModulePage;
import unnamed.ListRefresher;
import unnamed.StateSaver;
import unnamed.WeShopItemInfo;
import unnamed.UserInfo;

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
	/** Told when the screen resumes and when it is destroyed (a map list passes these on to its map). */
	public ActionCallback resumeCallback;
	public CancelCallback destroyCallback;
	public Bundle savedState;
	public ImageLoader imageLoader = new ImageLoader();
	/** Shown in an image view until its picture has loaded. */
	public Drawable defaultImage = new ColorDrawable(0xffcccccc);
	/** The content under the screen's header, for the screens that have one. */
	public LinearLayout contentLayout;
	private TextView headerView;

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
		} else if (intent.getSerializableExtra("ListInfo") != null) {
			ListData list = (ListData) intent.getSerializableExtra("ListInfo");
			android.view.View view;
			switch (action.viewType) {
			case 10:
				// A map list when the map setting reads "1", else the plain list.
				if (getString(R.string.map_list).equals("1")) {
					view = new CListMapView(this);
					((CListMapView) view).setup(this, list);
				} else {
					view = new CListView(this);
					((CListView) view).setup(this, action, list);
				}
				break;
			default:
				view = new CListView(this);
				((CListView) view).setup(this, action, list);
				break;
			}
			rootLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		} else if (intent.getSerializableExtra("WeShopItemInfo") != null) {
			WeShopDetailPageView view = new WeShopDetailPageView(this);
			rootLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			view.setData(this, action, (WeShopItemInfo) intent.getSerializableExtra("WeShopItemInfo"));
		} else if (action != null && action.type == ActionRunner.ALBUM_PICKER) {
			addContentLayout();
			WeShopAlbumCoverView view = new WeShopAlbumCoverView(this);
			contentLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			view.setup(this, intent.getParcelableArrayListExtra("SelectedPics"));
		} else if (action != null && action.type == ActionRunner.COMMODITY_LIST) {
			addContentLayout();
			CommodityDetailPageView view = new CommodityDetailPageView(this);
			contentLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			view.bind(this, action);
		} else if (intent.getSerializableExtra("ModulePage") != null) {
			ModulePageView view = new ModulePageView(this);
			rootLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			view.bind(this, action, (ModulePage) intent.getSerializableExtra("ModulePage"));
		} else if (intent.hasExtra("UserInfo")) {
			UserInfoView view = new UserInfoView(this);
			rootLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			view.a(this, (UserInfo) intent.getSerializableExtra("UserInfo"), intent.getStringExtra("PlusParams"));
		} else if (intent.getBooleanExtra("WeShopLogin", false)) {
			rootLayout.addView(new WeShopLoginView(this), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
	}

	/** A header line over the content layout. */
	protected void addContentLayout() {
		LinearLayout page = new LinearLayout(this);
		page.setOrientation(LinearLayout.VERTICAL);
		headerView = new TextView(this);
		headerView.setTextSize(20);
		headerView.setPadding(16, 12, 16, 12);
		page.addView(headerView);
		contentLayout = new LinearLayout(this);
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		page.addView(contentLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		rootLayout.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	/** The screen's title, in its header when it has one; the second argument is an optional view beside it (none so far). */
	public void setTitleText(String title, View extra) {
		setTitle(title);
		if (headerView != null) {
			headerView.setText(title);
		}
	}

	/** A self-loading page's detail has arrived: its title becomes the header. */
	public void handleDetail(DetailResult detail) {
		setTitleText(detail.detail.title, null);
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

	/** Shows a list page's header as the screen's title. */
	public void updatePage(ListData data) {
		if (data != null && data.header != null && data.header.length() > 0) {
			setTitle(data.header);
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
	protected void onResume() {
		super.onResume();
		if (resumeCallback != null) {
			resumeCallback.onResume();
		}
	}

	@Override
	protected void onDestroy() {
		if (destroyCallback != null) {
			destroyCallback.onCancel();
		}
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (stateSaver != null) {
			stateSaver.save(outState);
		}
	}
}
