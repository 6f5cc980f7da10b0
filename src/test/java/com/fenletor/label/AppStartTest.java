package com.fenletor.label;

import static org.junit.Assert.assertTrue;

import com.fenletor.label.main.ui.MainActivityForFinal;
import com.fenletor.label.main.ui.brands.AskBrandsFragmentSecondVersion;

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
}
