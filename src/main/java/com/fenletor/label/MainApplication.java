package com.fenletor.label;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.github.anrwatchdog.ANRWatchDog;
import com.fenletor.label.main.ui.MainActivityForFinal;

public class MainApplication extends Application {
    public static final String TAG = "MainApplication";

    /**
     * The handler that was installed before this one, kept so every crash is still passed on to
     * it.
     */
    Thread.UncaughtExceptionHandler handler;
    PendingIntent mPendingIntent;
    @Override
    public void onCreate() {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, "BuildConfig.DEBUG true");
        } else {
            Log.d(TAG, "BuildConfig.DEBUG false");
        }
        super.onCreate();

        // Reports a main-thread block of 20000 ms (20 s) or longer.
        new ANRWatchDog(20000)
                .setIgnoreDebugger(!BuildConfig.DEBUG)
                .setReportMainThreadOnly()
                .start();

        Intent mStartActivity = new Intent(getApplicationContext(), MainActivityForFinal.class);
        mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, mStartActivity, 1);
        handler = Thread.getDefaultUncaughtExceptionHandler();
        // Restart the main activity shortly after a crash
        Thread.setDefaultUncaughtExceptionHandler (new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e){
                Log.d(TAG, "", e);
                AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                // RTC uses wall-clock time, so the activity starts again 2000 ms (2 s) after the
                // crash. The alarm is set before the previous handler runs, because that handler
                // may end the process itself; otherwise exit(2) ends it so the activity starts fresh.
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 2000, mPendingIntent);
                handler.uncaughtException(thread, e);
                System.exit(2);
            }
        });
    }
}
