/*
 * A general listener for the Baidu map engine. It logs network and permission callbacks with their
 * error code and shows the network error string as a long toast through the application instance.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2572937.MyApplication;
import cn.zhui.client2572937.R;

import com.baidu.mapapi.MKGeneralListener;

/**
 * 地図エンジンの一般イベントリスナ.
 * 
 */
public final class MyGeneralListener implements MKGeneralListener {

    @Override
    public final void onGetNetworkState(final int iError) {
        ApiClient.debugLog("MyGeneralListener", "onGetNetworkState error is "
                + iError);
        // Every network-state callback shows the toast, whatever the error code.
        Toast.makeText(MyApplication.instance.getApplicationContext(),
                MyApplication.instance.getString(R.string.network_error),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onGetPermissionState(final int iError) {
        ApiClient.debugLog("MyGeneralListener", "onGetPermissionState error is "
                + iError);
        // Only code 0 shows the toast and clears the application's mapInitialized flag; other
        // codes are only logged.
        if (iError == 0) {
            Toast.makeText(MyApplication.instance.getApplicationContext(),
                    MyApplication.instance.getString(R.string.network_error),
                    Toast.LENGTH_LONG).show();
            MyApplication.instance.mapInitialized = false;
        }
    }

}
