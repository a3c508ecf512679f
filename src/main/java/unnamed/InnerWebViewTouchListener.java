/*
 * Touch listener that lets the view it is set on be dragged vertically together with the menu, and
 * treats a release without a drag as back. A drag sets the change flag so the following release
 * does not count as a tap. The listener returns false, so the view still gets each event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.InnerWebView;

public final class InnerWebViewTouchListener implements View.OnTouchListener {
	private InnerWebView innerView;

	public InnerWebViewTouchListener(InnerWebView inner) {
		this.innerView = inner;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Raw Y is screen-relative, so it stays valid while the view itself moves.
			innerView.webviewtool_y = (int) event.getRawY();
			innerView.canscroll=true;
			innerView.change=false;
			break;
		case MotionEvent.ACTION_UP:
			if(!innerView.change) {
				// When the web history is empty, back closes the activity instead.
				if (innerView.webView.canGoBack()) {
					innerView.webView.goBack();
					if (innerView.historyforward.size() > 1 || innerView.webView.canGoForward())
						innerView.forward.setImageResource(R.drawable.actionbar_forward_normal);
					else
						innerView.forward.setImageResource(R.drawable.actionbar_forward_disable);
				} else {
					innerView.context.finish();
				}
			}
			innerView.canscroll=false;
			break;
		case MotionEvent.ACTION_MOVE:
			// delta is measured from the last applied position, because webviewtool_y is reset
			// after each move.
			int delta = (int) event.getRawY()-innerView.webviewtool_y;
			int rleft = v.getLeft();
			int menuleft = innerView.menu.getLeft();
			int rtop2 = delta + v.getTop();
			int rright = v.getRight();
			int menuright = innerView.menu.getRight();
			int rbottom = delta + v.getBottom();
			// Both tests equal the absolute value of delta, so moves of 5 pixels or less are
			// ignored, e.g. a 4-pixel jitter.
			if(innerView.canscroll && (Math.abs(rtop2-v.getTop())>5 || Math.abs(rbottom-v.getBottom())>5)){
				
				// The view is kept on screen. With height 100 and screenHeight 800, a move to top
				// -20 pins it at 0 to 100, and a move to bottom 830 pins it at 700 to 800.
				if (rtop2 < 0) {
					rtop2 = 0;
					rbottom = 0 + v.getHeight();
				}
				if (rbottom > innerView.screenHeight) {
					rbottom = innerView.screenHeight;
					rtop2 = rbottom - v.getHeight();
				}
				v.layout(rleft, rtop2, rright, rbottom);
				// The menu takes the same vertical bounds and keeps its own horizontal ones.
				innerView.menu.layout(menuleft, rtop2, menuright, rbottom);
				innerView.webviewtool_y = (int) event.getRawY();
				innerView.change=true;
			}
			break;
		}
		return false;
	}

}
