/*
 * Shows one person's detail page, backed by a layout inflated once in the constructor. bind stores
 * the activity and action, hands the activity listeners bound to this view, and starts the first
 * load. load shows the progress dialog and runs the shared load runnable on a new thread. A loaded
 * person reaches the screen through showDetail, which posts the update to this view's handler. A
 * failed answer goes through showActions. The many static accessors expose the private state and
 * child views to the helper classes that are built around this view.
 */
package cn.zhui.client2572937.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import unnamed.ActionData;
import unnamed.ActionItem;
import unnamed.ActionRunner;
import unnamed.DetailResult;
import unnamed.LoadingDialog;
import unnamed.PersonDetail;
import unnamed.PersonDetailActionListener;
import unnamed.PersonDetailLoadRunnable;
import unnamed.PersonDetailRefreshListener;
import unnamed.PersonDetailUpdateRunnable;

/**
 * A person page: loads the person of its action (avatar, name, gender, three stat blocks, two
 * buttons) and their item list.
 */
public final class PersonDetailPageView extends LinearLayout {

	/**
	 * Set by bind; before bind runs, every accessor that goes through it, such as getScreenWidth,
	 * throws a NullPointerException.
	 */
	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * Cleared by showActions and also writable through setLoading, so the flag is shared with
	 * whatever drives the load.
	 */
	private boolean loading;
	private DetailResult detailData;
	/**
	 * Created with no looper argument, so it posts to the looper of the thread that builds the
	 * view; that thread must have one.
	 */
	private final Handler handler = new Handler();
	private Dialog loadingDialog;
	/**
	 * Built once with this view and reused by every load, so each load thread runs the same
	 * runnable instance.
	 */
	private final Runnable loadRunnable = new PersonDetailLoadRunnable(this);

	private final View headerLayout;
	private final ImageView avatarView;
	private final TextView nameView;
	private final View genderView;
	private final TextView summaryView;
	private final TextView remarkView;
	private final View leftStatLayout;
	private final View middleStatLayout;
	private final View rightStatLayout;
	private final TextView leftCountView;
	private final TextView middleCountView;
	private final TextView rightCountView;
	private final TextView leftLabelView;
	private final TextView middleLabelView;
	private final TextView rightLabelView;
	private final TextView primaryButton;
	private final TextView secondaryButton;
	private final ListView itemListView;
	private final View moreView;

	public PersonDetailPageView(Context context) {
		super(context);
		// Inflates the page layout into this view itself; each lookup below expects its id in that
		// layout, or the field is null.
		inflate(context, R.layout.person_detail_page, this);
		headerLayout = findViewById(R.id.person_header);
		avatarView = (ImageView) findViewById(R.id.person_avatar);
		nameView = (TextView) findViewById(R.id.person_name);
		genderView = findViewById(R.id.person_gender);
		summaryView = (TextView) findViewById(R.id.person_summary);
		remarkView = (TextView) findViewById(R.id.person_remark);
		leftStatLayout = findViewById(R.id.person_left_stat);
		middleStatLayout = findViewById(R.id.person_middle_stat);
		rightStatLayout = findViewById(R.id.person_right_stat);
		leftCountView = (TextView) findViewById(R.id.person_left_count);
		middleCountView = (TextView) findViewById(R.id.person_middle_count);
		rightCountView = (TextView) findViewById(R.id.person_right_count);
		leftLabelView = (TextView) findViewById(R.id.person_left_label);
		middleLabelView = (TextView) findViewById(R.id.person_middle_label);
		rightLabelView = (TextView) findViewById(R.id.person_right_label);
		primaryButton = (TextView) findViewById(R.id.person_primary_button);
		secondaryButton = (TextView) findViewById(R.id.person_secondary_button);
		itemListView = (ListView) findViewById(R.id.person_items);
		moreView = findViewById(R.id.person_more);
	}

	/** Shows the person of the action: starts the load behind the progress dialog. */
	public void bind(BaseActivity activity, ActionItem actionItem) {
		this.activity = activity;
		this.actionItem = actionItem;
		// Replaces the activity's resume and reload hooks with listeners bound to this page, so
		// the last page bound owns them.
		activity.resumeCallback = new PersonDetailActionListener(this);
		activity.reloadTask = new PersonDetailRefreshListener(this);
		// The dialog must exist before load runs, because load shows it before it starts the
		// thread.
		loadingDialog = LoadingDialog.create(activity);
		load(this, activity);
	}

	/**
	 * Precondition: bind has run, so loadingDialog is set. Each call starts a separate thread, so
	 * repeated calls can overlap.
	 */
	public static void load(PersonDetailPageView view, BaseActivity activity) {
		view.loadingDialog.show();
		new Thread(view.loadRunnable).start();
	}

	/** Fills the page with the loaded person, on the UI thread. */
	public static void showDetail(PersonDetailPageView view, BaseActivity activity, PersonDetail detail) {
		// The runnable runs later on the handler's looper, not on the calling thread, so
		// showDetail can be called from the load thread.
		view.handler.post(new PersonDetailUpdateRunnable(view, detail, activity));
	}

	/** A failed answer: the load is over; the answer's message or first action is shown. */
	public void showActions(BaseActivity activity, ActionData status) {
		// The flag is cleared before the dialog closes and the error appears, so a reload started
		// from the error can begin a new load.
		loading = false;
		loadingDialog.dismiss();
		ActionRunner.showError(activity, status.message, status);
	}

	public static BaseActivity getActivity(PersonDetailPageView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(PersonDetailPageView view) {
		return view.actionItem;
	}

	public static boolean isLoading(PersonDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(PersonDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	public static DetailResult getDetailData(PersonDetailPageView view) {
		return view.detailData;
	}

	public static void setDetailData(PersonDetailPageView view, DetailResult data) {
		view.detailData = data;
	}

	public static Handler getHandler(PersonDetailPageView view) {
		return view.handler;
	}

	public static Dialog getLoadingDialog(PersonDetailPageView view) {
		return view.loadingDialog;
	}

	public static Runnable getLoadRunnable(PersonDetailPageView view) {
		return view.loadRunnable;
	}

	/**
	 * The width comes from the bound activity, not from this view's own size.
	 */
	public static int getScreenWidth(PersonDetailPageView view) {
		return view.activity.screenWidth;
	}

	public static View getHeaderLayout(PersonDetailPageView view) {
		return view.headerLayout;
	}

	public static ImageView getAvatarView(PersonDetailPageView view) {
		return view.avatarView;
	}

	public static TextView getNameView(PersonDetailPageView view) {
		return view.nameView;
	}

	public static View getGenderView(PersonDetailPageView view) {
		return view.genderView;
	}

	public static TextView getSummaryView(PersonDetailPageView view) {
		return view.summaryView;
	}

	public static TextView getRemarkView(PersonDetailPageView view) {
		return view.remarkView;
	}

	public static View getLeftStatLayout(PersonDetailPageView view) {
		return view.leftStatLayout;
	}

	public static View getMiddleStatLayout(PersonDetailPageView view) {
		return view.middleStatLayout;
	}

	public static View getRightStatLayout(PersonDetailPageView view) {
		return view.rightStatLayout;
	}

	public static TextView getLeftCountView(PersonDetailPageView view) {
		return view.leftCountView;
	}

	public static TextView getMiddleCountView(PersonDetailPageView view) {
		return view.middleCountView;
	}

	public static TextView getRightCountView(PersonDetailPageView view) {
		return view.rightCountView;
	}

	public static TextView getLeftLabelView(PersonDetailPageView view) {
		return view.leftLabelView;
	}

	public static TextView getMiddleLabelView(PersonDetailPageView view) {
		return view.middleLabelView;
	}

	public static TextView getRightLabelView(PersonDetailPageView view) {
		return view.rightLabelView;
	}

	public static TextView getPrimaryButton(PersonDetailPageView view) {
		return view.primaryButton;
	}

	public static TextView getSecondaryButton(PersonDetailPageView view) {
		return view.secondaryButton;
	}

	public static ListView getItemListView(PersonDetailPageView view) {
		return view.itemListView;
	}

	public static View getMoreView(PersonDetailPageView view) {
		return view.moreView;
	}
}
