/*
 * Builds the startup ad screen on the UI thread. It installs the content root and creates a
 * full-screen, centered, vertical layout in the ad's background colour. For image ads it adds an
 * ImageView and starts loading the picture into it. When advInfo.touchToClose is set, a touch
 * anywhere on the layout closes the ad through AdTouchListener, which reaches the activity through
 * this object's parent.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client2572937.PhoneGap;

final class AdPopupRunnable implements Runnable
{
    final AdStartupRunnable parent;
    AdPopupRunnable(AdStartupRunnable parent)
    {
        this.parent = parent;
    }
    
    @Override
    public final void run()
    {
        // The content root has to be set before the ad layout is added to it further down.
        parent.activity.setContentView(PhoneGap.getContentRoot(parent.activity));

        PhoneGap.setAdvLayout(parent.activity, new LinearLayout(parent.activity));
        PhoneGap.getAdvLayout(parent.activity).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        PhoneGap.getAdvLayout(parent.activity).setGravity(Gravity.CENTER);
        PhoneGap.getAdvLayout(parent.activity).setOrientation(LinearLayout.VERTICAL);

        PhoneGap.getAdvLayout(parent.activity).setBackgroundColor(parent.activity.advInfo.backgroundColor);
        if(parent.activity.advInfo.touchToClose)
            PhoneGap.getAdvLayout(parent.activity).setOnTouchListener(new AdTouchListener(this));

        switch (parent.activity.advInfo.advType)
        {
        case 0:
        case 1:
            PhoneGap.setAdvImage(parent.activity, new ImageView(parent.activity));
            // Any other advType adds no view at all.
            PhoneGap.getAdvImage(parent.activity).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            PhoneGap.getAdvLayout(parent.activity).addView(PhoneGap.getAdvImage(parent.activity));
            PhoneGap.getContentRoot(parent.activity).addView(PhoneGap.getAdvLayout(parent.activity));

            // IconLoadTask gets the new ImageView and advInfo.imageMode and is started with
            // advInfo.imageUrl as its only argument, so the picture is filled in by that task
            // rather than here.
            new IconLoadTask(parent.activity, parent.activity, PhoneGap.getAdvImage(parent.activity), parent.activity.advInfo.imageMode).execute(new String[] { parent.activity.advInfo.imageUrl });
            break;
        }
    }
}
