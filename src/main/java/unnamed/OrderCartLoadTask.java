/*
 * Fetches order cart confirmation data. On success it starts a separate cart task, then shows the
 * confirmation in a new screen or inline. The constructor shows a loading dialog. loadCart builds
 * the WsOrderCartConfirm URL from the base URL, the action's parameters and the common parameters,
 * and parses the reply into cartInfo. onPostExecute starts CartTask and then acts on mode: it
 * starts BaseActivity (0), starts it for result code 60123 (1), or adds a cart view to the
 * container (negative). Cancelling this task also cancels the cart task.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.RelativeLayout;

import cn.zhui.client2572937.BaseActivity;
import cn.zhui.client2572937.component.LayoutRelative;
import cn.zhui.client2572937.view.WeShopOrderCartView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class OrderCartLoadTask extends AsyncTask
{
    private Context context;
    private OrderCartResponse cartInfo;
    private Intent intent;
    private InnerItem innerItem;
    private ActionItem actionItem;
    private int mode;
    private LoadingDialog progress;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Kept so onCancelled can reach the cart task; it stays null until a successful load has
     * started one.
     */
    private CartTask cartTask;

    public OrderCartLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
    {
        this.context = context;
        this.actionItem = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        progress = LoadingDialog.create(context);
        progress.show();
    }

    protected final Object doInBackground(Object[] params)
    {
        return loadCart();
    }

    protected final void onPostExecute(Object o)
    {
        OrderCartResponse result = (OrderCartResponse)o;
        if (result != null)
        {
            if (result.status.success)
            {
                // The cart task is started on each success, before the mode decides how the
                // confirmation is shown.
                cartTask = new CartTask(this.context, null, null);
                // From API 11 plain execute runs tasks one at a time, so a dedicated pool lets
                // this one run in parallel; with an unbounded queue it never grows past 3 threads,
                // and it shuts down once the task is done.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                {
                    ThreadPoolExecutor exec = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                    cartTask.executeOnExecutor(exec);
                    exec.shutdown();
                }
                else
                {
                    cartTask.execute();
                }
                if (this.mode >= 0)
                {
                    intent = new Intent(this.context, BaseActivity.class);
                    // cartInfo is the same object as result, set by loadCart on the worker thread.
                    intent.putExtra("WsOrderCartConfirmInfo", this.cartInfo);
                    intent.putExtra("ActionItem", this.actionItem);
                    intent.putExtra("ZID", this.actionItem.zid);
                    intent.putExtra("ActionID", this.actionItem.actionId);
                    intent.putExtra("SourceID", this.actionItem.sourceId);
                    intent.putExtra("ActionParam", this.actionItem.actionParam);
                    intent.putExtra("InnerItem", this.innerItem);
                    if (!this.actionItem.keepHistory)
                    {
                        // setFlags replaces all flags; the new screen is not kept in the history
                        // stack.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    if (this.mode == 0)
                    {
                        this.context.startActivity(this.intent);
                    }
                    else if (this.mode == 1)
                    {
                        ((Activity)this.context).startActivityForResult(this.intent, 60123);
                    }
                }
                else
                {
                    // Inline mode builds the cart view with the caller's layout params and the
                    // loaded cart data, then adds it to the container.
                    WeShopOrderCartView view = new WeShopOrderCartView(this.context);
                    view.setLayoutParams(this.layoutParams);
                    view.init((BaseActivity)this.context, this.cartInfo);
                    this.container.addView(view);
                }
            }
            else
            {
                ActionRunner.showError((Activity)this.context, result.status.message, result.status);
            }
        }
        this.progress.dismiss();
        super.onPostExecute(result);
    }

    /**
     * Runs in place of onPostExecute once this task is cancelled; passing true to cancel lets a
     * cart task that is already running be interrupted.
     */
    protected final void onCancelled()
    {
        // Null when this task is cancelled before a successful result started the cart task.
        if (this.cartTask != null)
        {
            this.cartTask.cancel(true);
        }
        super.onCancelled();
    }

    private OrderCartResponse loadCart()
    {
        try
        {
            Context context = this.context;
            String params = this.actionItem.actionParam;
            // Example: with actionParam id=5 the URL is the base URL, then
            // /weshop/order/WsOrderCartConfirm., then the extension, then ?id=5, with the common
            // parameters appended directly after it.
            this.cartInfo = new OrderCartResponse(HttpUtil.request(context, UrlBuilder.getBaseUrl(context, "") + "/weshop/order/WsOrderCartConfirm." + UrlBuilder.extension + "?" + params + UrlBuilder.getCommonParams(context), 0, true, false));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            this.progress.dismiss();
            // cartInfo stays null, so onPostExecute goes straight to dismissing the dialog.
            ActionRunner.showError((Activity)this.context, e.getMessage(), null);
        }
        return this.cartInfo;
    }
}
