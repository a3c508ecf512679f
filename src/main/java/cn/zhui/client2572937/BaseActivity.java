/*
 * Builds the screen for whatever ActionItem opened it, and then serves as the shared context for
 * that screen's view. onCreate reads the intent's extras and the action's type in a fixed order,
 * and the first match adds its view to rootLayout, either directly or under a header made by
 * addContentLayout. The views then hook themselves in through the public fields. They set
 * listeners and callbacks that the lifecycle overrides below forward to, and read the screen size,
 * session, image loader and placeholder drawables. Titles follow the data as it arrives through
 * updatePage and setTitleText. onActivityResult handles the result codes that all screens share.
 */
package cn.zhui.client2572937;

import java.io.Serializable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import cn.zhui.client2572937.component.LayoutRelative;
import cn.zhui.client2572937.view.ActionView;
import cn.zhui.client2572937.view.CListFullView;
import cn.zhui.client2572937.view.CListMapView;
import cn.zhui.client2572937.view.CListView;
import cn.zhui.client2572937.view.CShakeView;
import cn.zhui.client2572937.view.CListGalleryView;
import cn.zhui.client2572937.view.CListGridImgTxtView;
import cn.zhui.client2572937.view.CListGridView;
import cn.zhui.client2572937.view.CommodityDetailPageView;
import cn.zhui.client2572937.view.WeShopAlbumCoverView;
import cn.zhui.client2572937.view.WeShopDetailPageView;
import cn.zhui.client2572937.view.ModulePageView;
import cn.zhui.client2572937.view.UserInfoView;
import cn.zhui.client2572937.view.WeShopLoginView;
import cn.zhui.client2572937.view.PersonDetailPageView;
import cn.zhui.client2572937.view.WeiboDetailPageView;
import cn.zhui.client2572937.view.WeShopEvaluationView;
import cn.zhui.client2572937.view.WeShopLogisticView;
import cn.zhui.client2572937.view.WeShopMyOrderView;
import cn.zhui.client2572937.view.WeShopOrderDetailPage;
import cn.zhui.client2572937.view.WeShopCartView;
import cn.zhui.client2572937.view.WeShopFinishView;
import cn.zhui.client2572937.view.WeShopOrderCartView;
import cn.zhui.client2572937.view.WeShopOrderSubmitView;
import cn.zhui.client2572937.view.WeShopReceiverAddressAddView;
import cn.zhui.client2572937.view.WeShopReceiverAddressDetailView;
import cn.zhui.client2572937.view.WeShopReceiverAddressMgtView;
import cn.zhui.client2572937.view.WeShopSelectCityView;
import unnamed.ActionCallback;
import cn.zhui.client2572937.view.WeShopCommentListView;
import cn.zhui.client2572937.view.WeShopMessageHistroyListView;
import cn.zhui.client2572937.view.WeShopMessageLastListView;
import cn.zhui.client2572937.view.ContentShowView;
import cn.zhui.client2572937.view.InnerWebView;
import unnamed.ActionItem;
import unnamed.ActionRunner;
import unnamed.ActionResult;
import unnamed.CommentResult;
import unnamed.MessageResponse;
import unnamed.ActivityResultListener;
import unnamed.ApiResult;
import unnamed.CityItem;
import unnamed.CityListInfo;
import unnamed.CancelCallback;
import unnamed.DetailResult;
import unnamed.FinishListener;
import unnamed.OrderCartResponse;
import unnamed.ResultCodeListener;
import unnamed.ImageLoader;
import unnamed.ContentShowInfo;
import unnamed.InnerItem;
import unnamed.ListData;
import unnamed.ModulePage;
import unnamed.ReceiverInfo;
import unnamed.ReceiverInfoResponse;
import unnamed.ListRefresher;
import unnamed.OrderItem;
import unnamed.ModulePageTask;
import unnamed.StateSaver;
import unnamed.UrlBuilder;
import unnamed.WeShopItemInfo;
import unnamed.UserInfo;

/**
 * The one host activity: builds the screen that its intent's payload extra names, for the
 * ActionItem that opened it.
 */
public class BaseActivity extends Activity {

	/**
	 * The activity's content view, set in onCreate before any screen view is built, so each branch
	 * only adds into it.
	 */
	public LayoutRelative rootLayout;
	/**
	 * Screen size in pixels, read once in onCreate for the views to size themselves by.
	 */
	public int screenWidth;
	public int screenHeight;
	/**
	 * Taken from the "ActionItem" extra and may be null when the extra is absent, which is why
	 * most branches of onCreate test it before reading its type.
	 */
	public ActionItem action;
	public ListRefresher listRefresher;
	/**
	 * Sees every activity result first, before the built-in result codes are handled.
	 */
	public ActivityResultListener activityResultListener;
	/** Told when this screen finishes. */
	public FinishListener finishListener;
	/** Told the result code of each screen this one opened. */
	public ResultCodeListener resultCodeListener;
	/**
	 * Asked to add its values to the outgoing bundle in onSaveInstanceState; it does nothing when
	 * no view has set it.
	 */
	public StateSaver stateSaver;
	/** Told when the screen resumes, is left (paused) and is destroyed (a map list passes these on to its map). */
	public ActionCallback resumeCallback;
	/**
	 * Both run before the matching super call, in onPause and onDestroy.
	 */
	public CancelCallback pauseCallback;
	public CancelCallback destroyCallback;
	/**
	 * The bundle onCreate received, which is null on a fresh start; it is kept so views can
	 * restore from it during their setup.
	 */
	public Bundle savedState;
	/**
	 * One loader per activity, shared by every view the screen builds.
	 */
	public ImageLoader imageLoader = new ImageLoader();
	/** Shown in an image view until its picture has loaded. */
	public Drawable defaultImage = new ColorDrawable(0xffcccccc);
	/** Shown in a person's icon until it has loaded. */
	public Drawable defaultIcon = new ColorDrawable(0xff99aabb);
	/** The content under the screen's header, for the screens that have one. */
	public LinearLayout contentLayout;
	/**
	 * Stays null unless addContentLayout ran, and in that case setTitleText sets only the window
	 * title.
	 */
	private TextView headerView;
	/** The logged-in user (MyApplication.userId). */
	public MyApplication session;
	/** The order a detail screen shows. */
	public OrderItem info;
	/** Run when a screen opened from here reports a change (result 60235). */
	public ModulePageTask reloadTask;
	/** The article page shown here, whose reading menu is the options menu. */
	public ContentShowView contentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stored before any view is built, so the views can already read it inside their setup
		// calls.
		savedState = savedInstanceState;
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		session = (MyApplication) getApplication();
		rootLayout = new LayoutRelative(this);
		setContentView(rootLayout);
		Intent intent = getIntent();
		action = (ActionItem) intent.getSerializableExtra("ActionItem");
		// The checks run in a fixed order: a form payload wins over a list, a list over a shop
		// item, and so on. Later checks are never reached once one matches. If none matches, the
		// root layout stays empty.
		Serializable form = intent.getSerializableExtra("ApiFormShowList");
		if (form != null) {
			ActionView view = new ActionView(this);
			rootLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			view.setup(this, action, (ApiResult) form, intent.getIntExtra("ShareType", 0));
		} else if (intent.getSerializableExtra("ListInfo") != null) {
			ListData list = (ListData) intent.getSerializableExtra("ListInfo");
			View view;
			// viewType picks the list's layout. For example, 1 is a grid, 4 is the full layout and
			// 10 is a map or the plain list. The shake types are 11, 12, 18 and 19, and any other
			// value falls back to the plain list.
			switch (action.viewType) {
			case 1:
				view = new CListGridView(this);
				((CListGridView) view).setup(this, action, list);
				break;
			case 2:
				view = new CListGalleryView(this);
				((CListGalleryView) view).setup(this, action, list);
				break;
			case 3:
				view = new CListGridImgTxtView(this);
				((CListGridImgTxtView) view).setup(this, action, list);
				break;
			case 4:
				view = new CListFullView(this);
				((CListFullView) view).setup(this, action, list);
				break;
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
			case 11:
			case 12:
			case 18:
			case 19:
				// A shake page: its results are fetched shake by shake.
				view = new CShakeView(this);
				((CShakeView) view).setup(this, action);
				break;
			default:
				view = new CListView(this);
				((CListView) view).setup(this, action, list);
				break;
			}
			// One add for whichever view the switch built, filling the root.
			rootLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		} else if (intent.getSerializableExtra("WeShopItemInfo") != null) {
			WeShopDetailPageView view = new WeShopDetailPageView(this);
			rootLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			view.setData(this, action, (WeShopItemInfo) intent.getSerializableExtra("WeShopItemInfo"));
		} else if (action != null && action.type == ActionRunner.ALBUM_PICKER) {
			// The branches from here through the region picker put their view in contentLayout
			// under a header, so setTitleText also updates the visible header text for them.
			addContentLayout();
			WeShopAlbumCoverView view = new WeShopAlbumCoverView(this);
			contentLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			view.setup(this, intent.getParcelableArrayListExtra("SelectedPics"));
		} else if (action != null && action.type == ActionRunner.COMMODITY_LIST) {
			addContentLayout();
			CommodityDetailPageView view = new CommodityDetailPageView(this);
			contentLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			view.bind(this, action);
		} else if (action != null && action.type == ActionRunner.ADDRESS_BOOK) {
			addContentLayout();
			WeShopReceiverAddressMgtView view = new WeShopReceiverAddressMgtView(this);
			contentLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			view.setup(this, (ReceiverInfoResponse) intent.getSerializableExtra("ReceiverInfo"));
		} else if (action != null && (action.type == ActionRunner.ADDRESS_ADD || action.type == ActionRunner.ADDRESS_EDIT)) {
			addContentLayout();
			WeShopReceiverAddressAddView view = new WeShopReceiverAddressAddView(this);
			contentLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			view.setup(this, intent);
		} else if (action != null && action.type == ActionRunner.ADDRESS_DETAIL) {
			addContentLayout();
			WeShopReceiverAddressDetailView view = new WeShopReceiverAddressDetailView(this);
			contentLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			view.setup(this, (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo"));
		} else if (action != null && action.type == ActionRunner.REGION_PICKER) {
			addContentLayout();
			WeShopSelectCityView view = new WeShopSelectCityView(this);
			contentLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			// When "level" is absent it is 0, and a missing "preCity" list arrives as null.
			view.setup(this, (CityListInfo) intent.getSerializableExtra("cityListInfo"), intent.getIntExtra("level", 0), intent.<CityItem>getParcelableArrayListExtra("preCity"));
		} else if (intent.getSerializableExtra("ModulePage") != null) {
			ModulePageView view = new ModulePageView(this);
			rootLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			view.bind(this, action, (ModulePage) intent.getSerializableExtra("ModulePage"));
		} else if (intent.hasExtra("UserInfo")) {
			UserInfoView view = new UserInfoView(this);
			rootLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			view.bind(this, (UserInfo) intent.getSerializableExtra("UserInfo"), intent.getStringExtra("PlusParams"));
		} else if (intent.getBooleanExtra("WeShopLogin", false)) {
			rootLayout.addView(new WeShopLoginView(this), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		} else if (action != null && action.type == ActionRunner.WEIBO_DETAIL) {
			WeiboDetailPageView view = new WeiboDetailPageView(this);
			rootLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			view.bind(this, action);
		} else if (action != null && action.type == ActionRunner.PERSON_DETAIL) {
			PersonDetailPageView view = new PersonDetailPageView(this);
			rootLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			view.bind(this, action);
		} else if (action != null && action.type == ActionRunner.MY_ORDERS) {
			rootLayout.addView(new WeShopMyOrderView(this), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		} else if (action != null && action.type == ActionRunner.ORDER_DETAIL) {
			// The order detail screen gets no payload. Its order id is copied from the action's
			// sourceId into the public info field before the view is created.
			info = new OrderItem();
			info.orderId = action.sourceId;
			rootLayout.addView(new WeShopOrderDetailPage(this), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		} else if (action != null && action.type == ActionRunner.LOGISTICS) {
			rootLayout.addView(new WeShopLogisticView(this), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		} else if (action != null && action.type == ActionRunner.EVALUATION) {
			rootLayout.addView(new WeShopEvaluationView(this), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		} else if (intent.getSerializableExtra("WsOrderCartConfirmInfo") != null) {
			WeShopOrderCartView view = new WeShopOrderCartView(this);
			rootLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			view.init(this, (OrderCartResponse) intent.getSerializableExtra("WsOrderCartConfirmInfo"));
		} else if (action != null && action.type == ActionRunner.CART) {
			WeShopCartView view = new WeShopCartView(this);
			rootLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			view.bind(this, action);
		} else if (action != null && action.type == ActionRunner.BUY_NOW) {
			WeShopOrderSubmitView view = new WeShopOrderSubmitView(this);
			rootLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			view.bind(this, action);
		} else if (action != null && action.type == ActionRunner.ORDER_PLACED) {
			WeShopFinishView view = new WeShopFinishView(this);
			rootLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			// "buyok" defaults to false and "toUID" to 0 when the opener did not set them.
			view.bind(this, intent.getBooleanExtra("buyok", false), intent.getLongExtra("toUID", 0));
		} else if (intent.getSerializableExtra("Comment") != null) {
			WeShopCommentListView view = new WeShopCommentListView(this);
			rootLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			view.bind(this, action, (CommentResult) intent.getSerializableExtra("Comment"));
		} else if (intent.getSerializableExtra("LastMsgItemInfo") != null) {
			WeShopMessageLastListView view = new WeShopMessageLastListView(this);
			rootLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			view.init(this, (MessageResponse) intent.getSerializableExtra("LastMsgItemInfo"));
		} else if (intent.getSerializableExtra("Message") != null) {
			WeShopMessageHistroyListView view = new WeShopMessageHistroyListView(this);
			rootLayout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			view.setData(this, (ActionResult) intent.getSerializableExtra("Message"), action);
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

	/** A header line over the content layout. */
	protected void addContentLayout() {
		// A vertical page with the header line on top and contentLayout filling the rest. It also
		// sets headerView, which later title calls need in order to reach the header.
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
		// Always sets the window title, and also sets the header text when addContentLayout built
		// one; the second argument is not used.
		setTitle(title);
		if (headerView != null) {
			headerView.setText(title);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Only an article screen supplies a menu; returning true makes it show, otherwise the
		// default behaviour applies.
		if (contentView != null) {
			contentView.createMenu(menu);
			return true;
		}
		return super.onCreateOptionsMenu(menu);
	}

	/** Opens the form of the given action id in this screen's zone; 0 opens nothing. */
	public void openAction(int actionId, InnerItem innerItem) {
		// Negative ids open nothing as well.
		if (actionId > 0) {
			// The new action carries this screen's zone, or 0 when there is no action. For
			// example, openAction(12, item) from zone 5 runs form 12 of zone 5 through
			// ActionRunner.
			ActionItem next = new ActionItem();
			next.zid = action == null ? 0 : action.zid;
			next.actionId = actionId;
			next.type = ActionRunner.FORM;
			ActionRunner.execute(this, next, innerItem);
		}
	}

	/** A page's data has arrived: a list's header or a detail page's title becomes the screen's title. */
	public void updatePage(Object data) {
		// A list header changes the title only when it is non-empty. An article's title is always
		// applied. A detail title goes through setTitleText, so a header shows it too. Data of any
		// other type leaves the title alone.
		if (data instanceof ListData && ((ListData) data).header != null && ((ListData) data).header.length() > 0) {
			setTitle(((ListData) data).header);
		} else if (data instanceof ContentShowInfo) {
			setTitle(((ContentShowInfo) data).actions.title);
		} else if (data instanceof DetailResult && ((DetailResult) data).detail.title.length() > 0) {
			setTitleText(((DetailResult) data).detail.title, null);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both listeners run before the built-in codes below, and they see every request and
		// result code.
		if (activityResultListener != null) {
			activityResultListener.onActivityResult(requestCode, resultCode, data);
		}
		if (resultCodeListener != null) {
			resultCodeListener.onResultCode(resultCode);
		}
		// The result dialog's follow-ups (60234), as ResultDialogClickListener acts on them in place:
		// 1 closes this screen, 6 closes it with 2, and a 2 received reloads this screen.
		if (requestCode == 60234 && (resultCode == 1 || resultCode == 6)) {
			if (resultCode == 6) {
				// The opener sees result 2, which, in its own onActivityResult, runs its
				// reloadTask if one is set.
				setResult(2);
			}
			finish();
		}
		// This reload runs for 60235 or 2 from any request code, and only when the screen's view
		// has set reloadTask.
		if ((resultCode == 60235 || resultCode == 2) && reloadTask != null) {
			reloadTask.execute();
		}
		// The options list logged out: the session key and the saved login go as well.
		if (resultCode == 10099) {
			UrlBuilder.loginString = "";
			// The three keys are overwritten with empty strings rather than removed, and commit
			// writes them synchronously before returning.
			getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "").putString("username", "").putString("password", "").commit();
		}
	}

	@Override
	public void finish() {
		// The listener runs for every finish, including the ones onActivityResult triggers, and it
		// runs before the activity actually finishes.
		if (finishListener != null) {
			finishListener.onFinish();
		}
		super.finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs after super.onResume, so the activity is already resumed when the callback fires.
		if (resumeCallback != null) {
			resumeCallback.onResume();
		}
	}

	@Override
	protected void onPause() {
		// Both callbacks run before the super call, while the activity is still in its prior
		// state.
		if (pauseCallback != null) {
			pauseCallback.onCancel();
		}
		super.onPause();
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
		// Called after super, so the saver's keys go into the same bundle as the views' own saved
		// state.
		if (stateSaver != null) {
			stateSaver.save(outState);
		}
	}
}
