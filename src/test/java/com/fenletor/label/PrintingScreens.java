/*
 * Gives printing tests a shared start: logInWithPrinter logs in through AppHost, then types the
 * HOST address as the printer target, and keeps the controller so closeApp can take the activity
 * down after each test.
 */
package com.fenletor.label;

import com.fenletor.label.main.ui.MainActivityForFinal;

import org.junit.After;
import org.robolectric.android.controller.ActivityController;

/** Base of the printing tests: a logged-in app pointed at the printer stand-in, closed after each test. */
public abstract class PrintingScreens {

    /**
     * Null until logInWithPrinter runs, so closeApp skips the teardown in a test that never called
     * it.
     */
    private ActivityController<MainActivityForFinal> app;

    /** Logs in (the web-service stand-in runs) and types the printer stand-in's address as the printer. */
    protected MainActivityForFinal logInWithPrinter() {
        app = AppHost.logIn();
        PrinterSteps.typePrinterTarget(app.get(), StandIns.HOST);
        return app.get();
    }

    /** Closes the screens, so they no longer answer the print events of later tests. */
    @After
    public void closeApp() {
        if (app != null) {
            app.pause().stop().destroy();
        }
    }
}
