/*
 * Supplies the two printing pages to a ViewPager and records each newly created page in a static
 * weak reference, so the page can be reached from static code without that reference keeping it
 * alive.
 */
package com.fenletor.label.main.ui.Printing.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fenletor.label.main.ui.Printing.FirstPageFragment;
import com.fenletor.label.main.ui.Printing.ReloadFragment;
import com.fenletor.label.main.ui.Printing.SecondPageFragment;

import java.lang.ref.WeakReference;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Overwritten each time getItem creates that page; each reads null once its page is collected.
     */
    public static WeakReference<ReloadFragment> weakReferenceForReloadFragmentFirstPage, weakReferenceForReloadFragmentSecondPage;

    public ViewPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if(position == 0){
            // The cast requires the created page to be a ReloadFragment.
            ReloadFragment reloadFragment = (ReloadFragment) FirstPageFragment.newInstance();
            weakReferenceForReloadFragmentFirstPage = new WeakReference<>(reloadFragment);
            return reloadFragment;
        }else if(position == 1){
            ReloadFragment reloadFragment = (ReloadFragment) SecondPageFragment.newInstance();
            weakReferenceForReloadFragmentSecondPage = new WeakReference<>(reloadFragment);
            return reloadFragment;
        }else {
            // Not reached through the pager, since getCount reports only positions 0 and 1.
            return null;
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
