/*
 * Runs a seconds countdown on the login view's countdown button. onPreExecute disables the button,
 * countDown publishes each remaining value from a background thread, onProgressUpdate writes that
 * value into the button text, and onPostExecute re-enables the button and restores its label. The
 * button stays disabled for the whole run, so it cannot be pressed again while the count is going.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.WeShopLoginView;

public final class CountdownTask extends AsyncTask{
	private WeShopLoginView loginView;
	
	CountdownTask(WeShopLoginView loginView) {
		this.loginView = loginView;
	}

    /**
     * Publishes every value from the start down to 0, one second apart, so a start of 60 gives 61
     * updates and takes about 61 seconds. The first argument must be a non-null Integer.
     */
    private Void countDown(Integer... params) {
	      int i = params[0].intValue();
	      while (i >= 0)
	      {
	    	publishProgress(new Integer[] { Integer.valueOf(i) });
	        try
	        {
	          Thread.sleep(1000L);
	        }
	        catch (InterruptedException e)
	        {
	          e.printStackTrace();
	        }
	        i--;
	      }
	      return null;
    }
    
    @Override
    protected final Object doInBackground(Object[] params) {
        return countDown((Integer[])params);
    }
    
    @Override
    protected final void onPostExecute(Object obj) {
        WeShopLoginView.getCountdownButton(loginView).setEnabled(true);
        WeShopLoginView.getCountdownButton(loginView).setText(R.string.code_get);
    }
    
    @Override
    protected final void onProgressUpdate(Object[] values) {
        Integer[] params = (Integer[])values;
        // The code_countdown text carries a "#", which is replaced by the seconds left, for
        // example 5.
        WeShopLoginView.getCountdownButton(loginView).setText(WeShopLoginView.getActivity(loginView).getString(R.string.code_countdown).replace("#", String
                .valueOf(params[0].intValue())));
    }
    
    @Override
    protected final void onPreExecute() {
        WeShopLoginView.getCountdownButton(loginView).setEnabled(false);
    }
}
