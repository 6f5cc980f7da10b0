/*
 * Checks the boot broadcast. With no activity open, it launches MainActivityForFinal with
 * FLAG_ACTIVITY_NEW_TASK. Once AppHost.open has put an activity in front, a second broadcast
 * starts nothing.
 */
package com.fenletor.label.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.fenletor.label.AppHost;
import com.fenletor.label.main.ui.MainActivityForFinal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartupIntentReceiverTest {

    @Test
    public void bootStartsTheLauncherInANewTaskUnlessTheAppIsInFront() {
        Application app = RuntimeEnvironment.getApplication();
        // the manifest's process-lifecycle provider, which the OS creates as the process starts
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        AppHost.idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivityForFinal.class.getName(), started.getComponent().getClassName());
        // Tested as a bit, because other flags may be set alongside NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        AppHost.open();
        // Drops the launch recorded by the first broadcast, so the null below can only come from
        // the second one.
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        AppHost.idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
