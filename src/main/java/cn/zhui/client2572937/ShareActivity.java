/*
 * Lists three share targets built from the launching intent's extras. The item click listener and
 * other helper classes read the extras and the per-share state through the static getters and
 * setters. A missing ActionItem becomes a blank one and missing text extras become empty strings,
 * so those four getters never return null.
 */
package cn.zhui.client2572937;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import unnamed.ActionItem;
import unnamed.ApiResult;
import unnamed.NoOpDialogClickListener;
import unnamed.ShareItem;
import unnamed.ShareItemAdapter;
import unnamed.ShareItemClickListener;

/**
 * The share screen, opened with the extras ActionItem, Title, ImageURL and Description: the list
 * of share targets. Types 1 and 2 (WeChat friends and moments) need WeChat; each target asks the
 * server to prepare the share and opens the form screen of its answer.
 */
public class ShareActivity extends Activity {

	/**
	 * Created on the thread that builds the activity, the main thread, so work posted through
	 * getHandler runs there.
	 */
	private final Handler handler = new Handler();
	private final List<ShareItem> shareItems = new ArrayList<ShareItem>();
	private ActionItem actionItem;
	private String title;
	private String imageUrl;
	private String description;
	/**
	 * Read and written only through isSharing and setSharing; it starts false.
	 */
	private boolean sharing;
	private Dialog loadingDialog;
	private ApiResult apiResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.share_title);
		Intent intent = getIntent();
		actionItem = (ActionItem) intent.getSerializableExtra("ActionItem");
		// Keeps null out of getActionItem when the extra is missing.
		if (actionItem == null) {
			actionItem = new ActionItem();
		}
		title = extra(intent, "Title");
		imageUrl = extra(intent, "ImageURL");
		description = extra(intent, "Description");
		// The last argument is each target's type number; targets are added in type order 1, 2, 3.
		shareItems.add(new ShareItem(this, R.drawable.share_wechat, getString(R.string.share_wechat), 1));
		shareItems.add(new ShareItem(this, R.drawable.share_moments, getString(R.string.share_moments), 2));
		shareItems.add(new ShareItem(this, R.drawable.share_weibo, getString(R.string.share_weibo), 3));
		// The list is made in code and is the whole content view.
		ListView list = new ListView(this);
		list.setAdapter(new ShareItemAdapter(this, this, shareItems));
		list.setOnItemClickListener(new ShareItemClickListener(this));
		setContentView(list);
	}

	/** A text extra; a missing one is empty. */
	private static String extra(Intent intent, String name) {
		// getStringExtra gives null for a missing or non-string extra, which becomes the empty
		// string.
		String value = intent.getStringExtra(name);
		return value == null ? "" : value;
	}

	/** A message with one button that only closes it. */
	public static void showMessage(Context context, ShareActivity activity, String text) {
		// The dialog uses the given context for its window, while the activity goes only to the
		// button's listener.
		new AlertDialog.Builder(context).setMessage(text).setPositiveButton(R.string.ok, new NoOpDialogClickListener(activity)).show();
	}

	public static List<ShareItem> getShareItems(ShareActivity activity) {
		return activity.shareItems;
	}

	public static ActionItem getActionItem(ShareActivity activity) {
		return activity.actionItem;
	}

	public static String getShareTitle(ShareActivity activity) {
		return activity.title;
	}

	public static String getImageUrl(ShareActivity activity) {
		return activity.imageUrl;
	}

	public static String getDescription(ShareActivity activity) {
		return activity.description;
	}

	public static boolean isSharing(ShareActivity activity) {
		return activity.sharing;
	}

	public static void setSharing(ShareActivity activity, boolean sharing) {
		activity.sharing = sharing;
	}

	/**
	 * Null until setLoadingDialog is called.
	 */
	public static Dialog getLoadingDialog(ShareActivity activity) {
		return activity.loadingDialog;
	}

	public static void setLoadingDialog(ShareActivity activity, Dialog dialog) {
		activity.loadingDialog = dialog;
	}

	/**
	 * Null until setApiResult is called.
	 */
	public static ApiResult getApiResult(ShareActivity activity) {
		return activity.apiResult;
	}

	public static void setApiResult(ShareActivity activity, ApiResult result) {
		activity.apiResult = result;
	}

	public static Handler getHandler(ShareActivity activity) {
		return activity.handler;
	}
}
