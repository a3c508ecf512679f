/*
 * Launches the system camera so that the photo is written to a fixed camera.jpg under the app's
 * external files folder, and the result comes back to the ActionView's activity under request code
 * 1. When external storage is not mounted, a cancelable dialog is shown instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import cn.zhui.client2572937.R;
import cn.zhui.client2572937.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class CameraClickListener implements View.OnClickListener
{
    private ActionView actionView;

    public CameraClickListener(ActionView view)
    {
        actionView = view;
    }

    public final void onClick(View view)
    {
        String state = Environment.getExternalStorageState();

        // The literal equals Environment.MEDIA_MOUNTED, which means shared storage is present and
        // writable.
        if (state.equals("mounted"))
        {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + ActionView.getActivity(actionView).getPackageName() + "/files/" + "camera.jpg";
            File file = new File(path);

            try
            {
                // The file is created ahead of time, parent folders included. If that fails, the
                // error is only logged and the camera is still launched with the same URI.
                if (!file.exists())
                {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
            }
            catch (IOException e)
            {
                ApiClient.logError("AppDebug", "Could not create file.", e);
            }

            ApiClient.debugLog("AppDebug", path);
            Uri uri = Uri.fromFile(file);
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("output", uri);
            ActionView.getActivity(actionView).startActivityForResult(intent, 1);
        }
        else
        {
            new AlertDialog.Builder(ActionView.getActivity(actionView))
                    .setMessage(ActionView.getActivity(actionView).getString(R.string.storage_unavailable) + state).setCancelable(true)
                    .create().show();
        }
    }
}
