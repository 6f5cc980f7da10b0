/*
 * Opens the app and checks that its box store is open. Then it lets an exception escape a plain
 * thread and waits for today's CSV log, under the app's external files folder, to hold an ERROR
 * row with that message.
 */
package com.fenletor.label.main.common;

import static org.junit.Assert.assertFalse;

import com.fenletor.label.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class AppDelegateTest {

    @Test
    public void startOpensTheStoreAndACrashIsWrittenToTheCsvLogInTheAppFolder() throws Exception {
        AppHost.open();
        AppDelegate app = (AppDelegate) RuntimeEnvironment.getApplication();
        assertFalse(app.getBoxStore().isClosed());

        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("crash after start");
        });
        crashing.start();
        crashing.join();

        File log = new File(app.getExternalFilesDir(null),
                "goLabel/log/goLabel_" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".csv");
        // The file is polled rather than read once, so a log write that lands after join still
        // passes.
        AppHost.waitUntil(() -> {
            try {
                // A leading number, one field, the ERROR level, then the message anywhere; (?s)
                // lets .* cross line breaks.
                return log.exists() && new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8)
                        .matches("(?s)\\d+,[^\\n]*,ERROR,.*crash after start.*");
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });
    }
}
