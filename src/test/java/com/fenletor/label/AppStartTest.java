/*
 * Checks which fragment the app opens to. A fresh start lands on AskBrandsFragmentSecondVersion.
 * After a completed login, deleting one brand's data file sends the next start back to that page.
 */
package com.fenletor.label;

import static org.junit.Assert.assertTrue;

import com.fenletor.label.main.core.Config;
import com.fenletor.label.main.ui.MainActivityForFinal;
import com.fenletor.label.main.ui.brands.AskBrandsFragmentSecondVersion;
import com.fenletor.label.main.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstScreenIsBrandSelection() {
        MainActivityForFinal activity = AppHost.open().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame)
                instanceof AskBrandsFragmentSecondVersion);
    }

    @Test
    public void aBrandsMissingFileSendsTheNextStartToBrandSelection() throws Exception {
        // try-with-resources closes the StandIns when the block ends, so the service runs only for
        // this test.
        try (StandIns service = StandIns.labelService()) {
            MainActivityForFinal activity = AppHost.logIn().get();
            // delete() returns false for a missing file, so the assertion also proves that the
            // login wrote it.
            assertTrue(FileUtils.getAppFile(activity, "BAKERY" + Config.DATAS_FILE_NAME).delete());

            // A second open() builds a new activity over the same app files, as a restart would.
            MainActivityForFinal again = AppHost.open().get();
            assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.contentFrame)
                    instanceof AskBrandsFragmentSecondVersion);
        }
    }
}
