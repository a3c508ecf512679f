/*
 * Posted to the cart view's UI handler when the server rejects a cart delete; it shows the
 * response's status message.
 */
package unnamed;

import cn.zhui.client2572937.view.WeShopCartView;

final class ShowDeleteResultTask implements Runnable {

    private DeleteCartItemTask task; 
    private DeleteCartResponse response;

    ShowDeleteResultTask(DeleteCartItemTask task, DeleteCartResponse r) {
        this.task = task;
        response = r;
    }
    
    @Override
    public final void run() {
        WeShopCartView.showMessage(task.host.row.adapter.cartView, task.host.row.adapter.activity, response.status.message);
    }

}
