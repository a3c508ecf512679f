/*
 * Builds a server-driven form inside a scroll view, or shows the plain result of a submitted form.
 * setup either posts a FormBuilder run for an answer it is given, or shows a loading dialog and
 * starts the load on a new thread. addFieldRow adds one row per field. It records each EDIT,
 * COMMENT and SPINNER input in fieldBindings and keeps the photo and file rows in their own
 * fields. runAction later walks the bindings, the checked values and the attachments to build the
 * URL-encoded parameter string for ActionLaunchTask. The static accessors let helper classes read
 * and write the private state, including the ready and waiting flags and a pending request code,
 * result code and intent.
 */
package cn.zhui.client2572937.view;

import java.io.File;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.view.View;
import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.R;
import unnamed.FormBuilder;
import unnamed.ActionData;
import unnamed.ActionInputRow;
import unnamed.ActionItem;
import unnamed.ActionItemDialogClickListener;
import unnamed.ActionLaunchTask;
import unnamed.ActionLoadTask;
import unnamed.ActionPanelLayout;
import unnamed.ActionRunner;
import unnamed.ActivityResultHandler;
import unnamed.ApiClient;
import unnamed.ApiResult;
import unnamed.CameraClickListener;
import unnamed.CatalogItem;
import unnamed.CatalogSpinnerListener;
import unnamed.CheckedChangeListener;
import unnamed.CheckedValue;
import unnamed.ClearAttachmentClickListener;
import unnamed.ClearImageClickListener;
import unnamed.CommentTextWatcher;
import unnamed.ContextHolder;
import unnamed.FieldEditorActionListener;
import unnamed.CommentEditorActionListener;
import unnamed.FieldBinding;
import unnamed.FormField;
import unnamed.FormStateSaver;
import unnamed.HttpUtil;
import unnamed.ImageViewClickListener;
import unnamed.LoadingDialog;
import unnamed.PickFileClickListener;
import unnamed.ResultDialogRunner;
import unnamed.SpinnerHolder;
import unnamed.WeChatShareTask;

/**
 * The form screen: the rows of an ApiFormShowList answer (texts, inputs, spinners, checkboxes, a
 * photo and a file attachment) with its buttons, or the plain result of a submitted form.
 */
public final class ActionView extends ScrollView {

	/**
	 * Bound to the thread that builds the view; FormBuilder runs and the result dialog are posted
	 * through it.
	 */
	public final Handler handler = new Handler();
	private BaseActivity activity;
	private ActionItem action;
	private ApiResult resultData;
	private final LinearLayout container;
	private LoadingDialog progressDialog;
	/**
	 * One instance for the view's life; setup starts it on a fresh thread when no answer is given,
	 * and getLoadRunnable hands out the same object.
	 */
	private final Runnable loadRunnable = new ActionLoadTask(this);
	/**
	 * ready, waiting and the pending request code, result code and intent are only touched through
	 * the static accessors below.
	 */
	private boolean ready;
	private boolean waiting;
	private int requestCode;
	private int resultCode;
	private Intent resultIntent;
	/**
	 * runAction sends each entry as name=value; this class adds none itself, and getCheckedValues
	 * hands out the list.
	 */
	private final ArrayList<CheckedValue> checkedValues = new ArrayList<CheckedValue>();
	/**
	 * One entry per bound input, in the order addFieldRow added them; runAction sends them in that
	 * order.
	 */
	private final ArrayList<FieldBinding> fieldBindings = new ArrayList<FieldBinding>();
	/**
	 * The most recent spinner whose field has a sourceId; the next catalog spinner is chained to
	 * it.
	 */
	private SpinnerHolder lastCatalog;
	/**
	 * Only one photo row and one file row are kept; a second PHOTO or FILE field replaces the
	 * first one's slots.
	 */
	private ActionPanelLayout photoPanel;
	private FormField photoField;
	private Uri photoUri;
	private FormField fileField;
	private Uri fileUri;
	private View pickerView;
	private TextView selectedView;

	public ActionView(Context context) {
		super(context);
		container = new LinearLayout(context);
		container.setOrientation(LinearLayout.VERTICAL);
		container.setPadding(16, 16, 16, 16);
		// Stays hidden until showItems makes it visible.
		container.setVisibility(View.INVISIBLE);
		addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/** Shows the given answer, or loads the action's answer when there is none yet. */
	public final void setup(BaseActivity activity, ActionItem action, ApiResult result, int shareType) {
		this.activity = activity;
		this.action = action;
		resultData = result;
		// Created on every setup, but shown here only when the answer still has to be loaded.
		progressDialog = LoadingDialog.create(activity);
		// Hooks this view into the activity's result handling and state saving; a later setup on
		// the same activity replaces both.
		activity.activityResultListener = new ActivityResultHandler(this);
		activity.stateSaver = new FormStateSaver(this);
		if (result == null) {
			progressDialog.show();
			new Thread(loadRunnable).start();
		} else {
			handler.post(new FormBuilder(this));
			// A share prepared for WeChat (1 friends, 2 moments) is sent on to WeChat with the
			// answer's title, link, description and picture.
			if (shareType == 1 || shareType == 2) {
				// Arguments in order: picture, link, description and title, then true only for
				// moments (2); a missing row gives "".
				new WeChatShareTask(fieldValue(result, "imgurl"), fieldValue(result, "url"), fieldValue(result, "description"), fieldValue(result, "title"), shareType == 2)
						.execute();
			}
		}
	}

	/** The value of the answer's row of the given name; "" when there is none. */
	private static String fieldValue(ApiResult result, String name) {
		// The first row with a matching name wins when names repeat; a row with a null name never
		// matches, because equals(null) is false.
		for (FormField field : result.items) {
			if (name.equals(field.name)) {
				return field.value;
			}
		}
		// Callers pass "" on to the share task rather than null.
		return "";
	}

	/** A failed answer: its actions to choose from, then Retry (unless disabled) and Exit. */
	public final void showFailure(ActionData data) {
		// Choices are ordered as actions, then Retry, then Exit. For example, two actions with
		// retry allowed give Retry at 2 and Exit at 3; the array is handed to the listener so it
		// can map the picked index.
		ArrayList<CharSequence> options = new ArrayList<CharSequence>();
		for (ActionItem item : data.actions) {
			options.add(item.label);
		}
		if (!data.retryDisabled) {
			options.add(activity.getString(R.string.retry));
		}
		options.add(activity.getString(R.string.exit));
		CharSequence[] array = options.toArray(new CharSequence[0]);
		new AlertDialog.Builder(activity).setTitle(data.message).setItems(array, new ActionItemDialogClickListener(this, data, array)).show();
	}

	/** A photo from the camera (request 1) or a file from the picker (request 3). */
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The camera result is read back from the fixed file camera.jpg under the app's external
		// files folder; the Intent is not used for it.
		if (requestCode == 1 && photoPanel != null) {
			File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/"
					+ activity.getPackageName() + "/files/camera.jpg");
			photoUri = Uri.fromFile(file);
			photoPanel.icon.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
			// Shows the clear button, which stays hidden until a photo arrives.
			photoPanel.button.setVisibility(View.VISIBLE);
		} else if (requestCode == 3 && data != null && pickerView != null) {
			fileUri = data.getData();
			selectedView.setText(fileUri.getLastPathSegment());
			selectedView.setVisibility(View.VISIBLE);
			// The pick button hides once a file is chosen, and the file's last path segment is
			// shown in its place.
			pickerView.setVisibility(View.GONE);
		}
	}

	/** Runs a button's action; a form action is sent with the values of the form's fields. */
	public static void runAction(ActionView v, Context context, ActionItem action, ArrayList items) {
		// Anything but a form action runs straight away with no parameters.
		if (action.type != ActionRunner.FORM) {
			ActionRunner.execute(context, action, null);
			return;
		}
		// Every pair is prefixed with '&', so the string starts with '&'. For example, field "a"
		// with value "x y" gives "&a=x+y", because URLEncoder turns a space into '+'.
		StringBuilder params = new StringBuilder();
		try {
			for (FieldBinding binding : v.fieldBindings) {
				String value;
				if (binding.view instanceof Spinner) {
					SpinnerHolder holder = (SpinnerHolder) binding.view.getTag();
					int position = ((Spinner) binding.view).getSelectedItemPosition();
					// A spinner sends the CatalogItem value at the selected position, or "" when
					// nothing is selected (position -1) or the position is past the holder's list.
					value = position >= 0 && position < holder.items.size() ? ((CatalogItem) holder.items.get(position)).value : "";
				} else {
					value = ((TextView) binding.view).getText().toString();
				}
				params.append('&').append(binding.field.name).append('=').append(URLEncoder.encode(value, "UTF-8"));
			}
			for (CheckedValue checked : v.checkedValues) {
				params.append('&').append(checked.name).append('=').append(URLEncoder.encode(checked.value, "UTF-8"));
			}
			// Attachments go last: bound fields first, then checked values, then the photo, then
			// the file.
			appendFile(v, params, v.photoField, v.photoUri);
			appendFile(v, params, v.fileField, v.fileUri);
		} catch (Exception e) {
			ActionRunner.showError(v.activity, e.getMessage(), null);
			return;
		}
		new ActionLaunchTask(context, action, params.toString(), 0, 0, null, null, null).execute();
	}

	/**
	 * Adds nothing unless both the row and a picked URI exist, for example a photo row with no
	 * picture taken yet.
	 */
	private static void appendFile(ActionView v, StringBuilder params, FormField field, Uri uri) throws Exception {
		if (field != null && uri != null) {
			InputStream in = v.activity.getContentResolver().openInputStream(uri);
			// The whole stream is Base64-encoded without line breaks, then URL-encoded, so '+',
			// '/' and '=' cannot be read as query syntax.
			params.append('&').append(field.name).append('=')
					.append(URLEncoder.encode(Base64.encodeToString(HttpUtil.readAll(in), Base64.NO_WRAP), "UTF-8"));
		}
	}

	/** Adds one field's row to the form. */
	public static void addFieldRow(ActionView v, LinearLayout container, FormField field, int index) {
		Context context = v.activity;
		// A comment row gets no label of its own; its label becomes the input's hint instead.
		if (field.label.length() > 0 && field.type != FormField.COMMENT) {
			TextView label = new TextView(context);
			label.setText(field.label);
			container.addView(label);
		}
		View input = null;
		// Only EDIT, COMMENT and SPINNER set input, so only they are bound and sent as fields;
		// checkboxes, the photo and the file travel by other routes.
		switch (field.type) {
		case FormField.EDIT:
			EditText edit = new EditText(context);
			edit.setText(field.value);
			edit.setOnEditorActionListener(new FieldEditorActionListener(v));
			container.addView(edit);
			input = edit;
			break;
		case FormField.COMMENT:
			ActionInputRow row = new ActionInputRow(v, context);
			row.input.setHint(field.label);
			row.input.addTextChangedListener(new CommentTextWatcher(v, row));
			row.input.setOnEditorActionListener(new CommentEditorActionListener(v));
			row.input.setText(field.value);
			container.addView(row);
			input = row.input;
			break;
		case FormField.SPINNER:
			Spinner spinner = new Spinner(context);
			ArrayList<String> names = new ArrayList<String>();
			for (CatalogItem option : field.options) {
				names.add(option.name);
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item, names);
			adapter.setDropDownViewResource(R.layout.simple_spinner_item);
			spinner.setAdapter(adapter);
			ActionItem catalog = new ActionItem();
			catalog.sourceId = field.sourceId;
			// The holder gets its own copy of the options, so refilling the spinner leaves
			// field.options as it was.
			SpinnerHolder holder = new SpinnerHolder(catalog, spinner, new ArrayList(field.options));
			spinner.setTag(holder);
			// A non-empty sourceId marks a catalog spinner. With catalog spinners A, B and C,
			// adding B gives A a listener that refills B, and adding C gives B one that refills C.
			if (field.sourceId.length() > 0) {
				// A catalog spinner refills the next catalog spinner with the entries under its pick.
				if (v.lastCatalog != null) {
					((Spinner) v.lastCatalog.spinner).setOnItemSelectedListener(new CatalogSpinnerListener(v, holder, v.lastCatalog));
				}
				v.lastCatalog = holder;
			}
			container.addView(spinner);
			input = spinner;
			break;
		case FormField.CHECKBOX:
			// Each option gets its own box, tagged with its CatalogItem; the listener is given the
			// field the boxes belong to.
			for (CatalogItem option : field.options) {
				CheckBox box = new CheckBox(context);
				box.setText(option.name);
				box.setTag(option);
				box.setOnCheckedChangeListener(new CheckedChangeListener(v, field));
				container.addView(box);
			}
			break;
		case FormField.PHOTO:
			v.photoPanel = new ActionPanelLayout(v, context);
			v.photoPanel.panel.setOnClickListener(new CameraClickListener(v));
			v.photoPanel.button.setOnClickListener(new ClearAttachmentClickListener(v));
			// The clear button stays hidden until onActivityResult gets a photo.
			v.photoPanel.button.setVisibility(View.GONE);
			v.photoField = field;
			container.addView(v.photoPanel);
			break;
		case FormField.FILE:
			Button pick = new Button(context);
			pick.setText(R.string.pick_file);
			pick.setOnClickListener(new PickFileClickListener(v));
			v.selectedView = new TextView(context);
			v.selectedView.setOnClickListener(new ClearImageClickListener(v));
			// Stays hidden until a file is picked; onActivityResult shows it and hides the pick
			// button.
			v.selectedView.setVisibility(View.GONE);
			v.pickerView = pick;
			v.fileField = field;
			container.addView(pick);
			container.addView(v.selectedView);
			break;
		case FormField.IMAGE:
			ImageView image = new ImageView(context);
			image.setId(R.id.form_image);
			image.setOnClickListener(new ImageViewClickListener(v, field));
			v.activity.imageLoader.loadImage(context, ApiClient.getImageUrl(context, field.sourceId, 0, 0), image, v.activity.defaultImage, 0, 0, null, 0);
			// A square a third of the screen width on each side.
			container.addView(image, new LinearLayout.LayoutParams(v.activity.screenWidth / 3, v.activity.screenWidth / 3));
			break;
		default:
			// Any other type is shown as plain text of its value.
			TextView text = new TextView(context);
			text.setText(field.value);
			container.addView(text);
			break;
		}
		if (input != null) {
			v.fieldBindings.add(new FieldBinding(input, field));
			// Saved state is looked up by field name: a spinner gets back an int position, and
			// other inputs get back a string.
			if (v.activity.savedState != null && v.activity.savedState.containsKey(field.name)) {
				if (input instanceof Spinner) {
					((Spinner) input).setSelection(v.activity.savedState.getInt(field.name));
				} else {
					((EditText) input).setText(v.activity.savedState.getString(field.name));
				}
			}
		}
	}

	/**
	 * Makes the form visible, since it starts out INVISIBLE in the constructor.
	 */
	public static void showItems(ActionView v) {
		v.container.setVisibility(View.VISIBLE);
	}

	/** A submitted form's answer: its message, and the result dialog with its follow-ups. */
	public static void addResultView(ActionView v, LinearLayout container, ApiResult result) {
		// Shows the answer's message as plain text, then makes the container visible.
		TextView text = new TextView(v.activity);
		text.setText(result.data.message);
		container.addView(text);
		showItems(v);
		// The result dialog is posted, so it runs after the current UI work.
		v.handler.post(new ResultDialogRunner(new ContextHolder(v.activity, v.action), result));
	}

	public static void showResult(ActionView v) {
		// Posts another FormBuilder run, just as setup does for an answer it is given.
		v.handler.post(new FormBuilder(v));
	}

	/**
	 * These static accessors give the listener and task classes reach to private state; the lists
	 * and views they return are the live objects.
	 */
	public static BaseActivity getActivity(ActionView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(ActionView v) {
		return v.action;
	}

	public static ApiResult getResultData(ActionView v) {
		return v.resultData;
	}

	public static void setResultData(ActionView v, ApiResult result) {
		v.resultData = result;
	}

	public static LinearLayout getContainer(ActionView v) {
		return v.container;
	}

	public static LoadingDialog getProgressDialog(ActionView v) {
		return v.progressDialog;
	}

	public static Runnable getLoadRunnable(ActionView v) {
		return v.loadRunnable;
	}

	public static boolean isReady(ActionView v) {
		return v.ready;
	}

	public static void setReady(ActionView v, boolean ready) {
		v.ready = ready;
	}

	public static boolean isWaiting(ActionView v) {
		return v.waiting;
	}

	public static void setWaiting(ActionView v, boolean waiting) {
		v.waiting = waiting;
	}

	/**
	 * The pending request code, result code and intent are only stored and returned here.
	 */
	public static int getPendingRequestCode(ActionView v) {
		return v.requestCode;
	}

	public static void setRequestCode(ActionView v, int requestCode) {
		v.requestCode = requestCode;
	}

	public static int getPendingResultCode(ActionView v) {
		return v.resultCode;
	}

	public static void setResultCode(ActionView v, int resultCode) {
		v.resultCode = resultCode;
	}

	public static Intent getPendingResultIntent(ActionView v) {
		return v.resultIntent;
	}

	public static void setResultIntent(ActionView v, Intent intent) {
		v.resultIntent = intent;
	}

	public static ArrayList getCheckedValues(ActionView v) {
		return v.checkedValues;
	}

	public static ArrayList getFieldBindings(ActionView v) {
		return v.fieldBindings;
	}

	public static ActionPanelLayout getPhotoPanel(ActionView v) {
		return v.photoPanel;
	}

	public static void setPhotoUri(ActionView v, Uri uri) {
		v.photoUri = uri;
	}

	public static void setFileUri(ActionView v, Uri uri) {
		v.fileUri = uri;
	}

	public static View getPickerView(ActionView v) {
		return v.pickerView;
	}

	public static View getSelectedView(ActionView v) {
		return v.selectedView;
	}
}
