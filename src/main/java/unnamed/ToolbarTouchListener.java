/*
 * Touch listener that lets the view it is set on be dragged vertically together with the back
 * button. A tap on it swaps the floating back and menu buttons for the toolbar. Moves above 5
 * pixels count as a drag and mark the gesture as changed, so its release is not treated as a tap.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2572937.view.InnerWebView;

public final class ToolbarTouchListener implements View.OnTouchListener {
	private InnerWebView innerView;
	private ActionItem item;

	public ToolbarTouchListener(InnerWebView inner,ActionItem item) {
		this.innerView = inner;
		this.item=item;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			innerView.webviewtool_y = (int) event.getRawY();
			innerView.canscroll=true;
			innerView.change=false;
			break;
		case MotionEvent.ACTION_UP:
			if(!innerView.change) {
				// In flag 1 a tap does nothing. Otherwise the floating buttons are hidden
				// and the toolbar is shown.
				if(item.flag!=1){
					innerView.goback.setVisibility(View.GONE);
					innerView.menu.setVisibility(View.GONE);
					innerView.toolbar.setVisibility(View.VISIBLE);
				}
			}
			innerView.canscroll=false;
			break;
		case MotionEvent.ACTION_MOVE:
			// delta is the finger's raw Y change since the last applied move, e.g. 20 when it goes
			// from 300 to 320.
			int delta = (int) event.getRawY()-innerView.webviewtool_y;
			int rleft = innerView.goback.getLeft();
			int toolleft = v.getLeft();
			int rtop2 = delta + v.getTop();
			int rright = innerView.goback.getRight();
			int toolright = v.getRight();
			int rbottom = delta + v.getBottom();
			if(innerView.canscroll && (Math.abs(rtop2-v.getTop())>5 || Math.abs(rbottom-v.getBottom())>5)){
				
				// Clamps to the screen: a top below 0 is pinned to 0, and a bottom past
				// screenHeight is pinned there, with the top one view height above it.
				if (rtop2 < 0) {
					rtop2 = 0;
					rbottom = 0 + v.getHeight();
				}
				if (rbottom > innerView.screenHeight) {
					rbottom = innerView.screenHeight;
					rtop2 = rbottom - v.getHeight();
				}
				v.layout(toolleft, rtop2, toolright, rbottom);
				// The back button follows with the same vertical bounds and keeps its own
				// horizontal ones.
				innerView.goback.layout(rleft, rtop2, rright, rbottom);
				innerView.webviewtool_y = (int) event.getRawY();
				innerView.change=true;
			}
			break;
		}
		// Returning false leaves each event for the view's own handling as well.
		return false;
	}

}
