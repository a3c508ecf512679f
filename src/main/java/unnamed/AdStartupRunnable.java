/*
 * Runs the startup sequence on a background thread. It decides whether the ad is due and waits on
 * the popup latch. If the ad loaded, it schedules the ad's close and records the popup time. It
 * then posts plugin registration and, once the close latch opens, the URL load. Every UI step is
 * posted to the activity's handler because this thread blocks on the latches and must not be the
 * handler's own thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2572937.PhoneGap;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class AdStartupRunnable implements Runnable
{
    final PhoneGap activity;
    
    public AdStartupRunnable(PhoneGap activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = new Date();

        SharedPreferences sp = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
        PhoneGap.setPreferenceStore(activity, new PreferenceStore(sp));

        try
        {
            if(activity.advInfo != null)
            {
                Date nextPopup = df.parse(PhoneGap.getPreferenceStore(activity).getString("LastAdvPopupDate", "1900-01-01 00:00:00"));
                // The stored last popup time plus the interval gives the next due time; an
                // interval of 30 minutes, for example, adds 30 × 60 000 = 1 800 000 ms.
                nextPopup.setTime(nextPopup.getTime() + activity.advInfo.popupIntervalMinutes * 1000 * 60);

                if(nextPopup.before(now))
                    activity.handler.post(new AdPopupRunnable(this));
                else
                    PhoneGap.getPopupLatch().countDown();
            }
            else
                PhoneGap.getPopupLatch().countDown();

            PhoneGap.getPopupLatch().await();

            if(PhoneGap.isAdvLoaded(activity))
            {
                activity.handler.post(new AdDismissRunnable(this));
                // The popup time is saved only when the ad loaded, so a failed load leaves the ad
                // due again at the next start.
                PhoneGap.getPreferenceStore(activity).putString("LastAdvPopupDate", df.format(now));
            }
            else
                PhoneGap.getCloseLatch().countDown();

            activity.handler.post(new RegisterPluginRunnable(this));
            PhoneGap.getCloseLatch().await();

            activity.handler.post(new LoadUrlRunnable(this));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
