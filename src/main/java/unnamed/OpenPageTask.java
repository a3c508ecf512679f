/*
 * Loads a ModulePage in the background, then shows it either as a new BaseActivity or as a
 * ModulePageView added to a given container. The constructor shows a loading dialog.
 * doInBackground calls fetchPage, which requests the action's url with actionParam followed by the
 * suffix and stores the result in the page field. onPostExecute reads that field and opens or
 * embeds the page on success, or shows the result's message on failure. It dismisses the dialog in
 * either case.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.component.LayoutRelative;
import cn.zhui.client2572937.view.ModulePageView;

/** 打开页面的任务 */
public final class OpenPageTask extends AsyncTask {
    /** 打开活动的Context */
    private Context context;
    /** 活动项 */
    private ActionItem action;
    /**
     * 打开的模式, 0为startactivity, 1为startActivityForResult
     * 小于0为添加到容器中
     */
    private int mode;
    /** 相关条目 */
    private InnerItem innerItem;
    private ModulePage page;
    private LoadingDialog progressDialog;
    /** 容器 */
    private LayoutRelative layout;
    /** 布局参数 */
    private RelativeLayout.LayoutParams layoutParam;
    private Intent intent;
    /** 参数后缀 */
    private String suffix;

    public OpenPageTask(Context c, ActionItem a, String s, int m, InnerItem i, LayoutRelative l, RelativeLayout.LayoutParams p) {
        this.context = c;
        this.action = a;
        this.mode = m;
        this.innerItem = i;
        this.layout = l;
        this.layoutParam = p;
        this.suffix = s;
        // The dialog is created and shown in the constructor, so the task has to be built on the
        // UI thread.
        progressDialog = LoadingDialog.create(c);
        progressDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] obj) {
        return fetchPage();
    }

    @Override
    protected final void onPostExecute(Object pageObject) {
        ModulePage page = (ModulePage) pageObject;
        // A null page, as after a failed fetch, skips straight to dismissing the dialog.
        if (this.page != null) {
            if (this.page.result.success) {
                // Mode 0 starts BaseActivity, and mode 1 starts it for a result with request code
                // 60234. Any negative mode embeds the page in layout using layoutParam, and it is
                // the only case that uses those two fields.
                if (mode >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    // 1. 结果通过ModulePage传递; 2. 参数通过Intent传递
                    intent.putExtra("ModulePage", this.page);
                    intent.putExtra("ActionItem", action);
                    intent.putExtra("ZID", action.zid);
                    intent.putExtra("ActionID", action.actionId);
                    intent.putExtra("SourceID", action.sourceId);
                    intent.putExtra("ActionParam", action.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory, the new activity is not kept in the back stack once the
                    // user leaves it.
                    if (!action.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (this.mode == 0) {
                        context.startActivity(intent);
                    } else if (this.mode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                } else {
                    ModulePageView pager = new ModulePageView(context);
                    pager.setLayoutParams(layoutParam);
                    pager.bind((BaseActivity) context, action, this.page);
                    layout.addView(pager);
                }
            } else {
                ActionRunner.showError((Activity) context, this.page.result.message, this.page.result);
            }
        }
        progressDialog.dismiss();
        super.onPostExecute(page);
    }

    /**
     * 读取页面数据
     * @return ModulePage
     */
    private ModulePage fetchPage() {
        try {
            // The parameter and the suffix are joined by string concatenation, so a null suffix
            // adds the text null.
            page = ApiClient.fetch(context, this.action.url, this.action.actionParam + this.suffix);
        } catch (Exception ex) {
            ex.printStackTrace();
            // On an exception the stack trace is printed, the dialog is dismissed and the message
            // is shown as an error; page keeps its earlier value.
            this.progressDialog.dismiss();
            ActionRunner.showError((Activity) context, ex.getMessage(), null);
        }
        return page;
    }
}
