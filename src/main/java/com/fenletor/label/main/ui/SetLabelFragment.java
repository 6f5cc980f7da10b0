/*
 * A base fragment that, each time it starts, stores itself in
 * ActivityUtils.weakReferenceForFragment, so the activity's language toggle calls setLabel on the
 * fragment that started most recently.
 */
package com.fenletor.label.main.ui;

import androidx.fragment.app.Fragment;

import com.fenletor.label.main.utils.ActivityUtils;

import java.lang.ref.WeakReference;

/**
 * To set language when language button clicks.
 */
public abstract class SetLabelFragment extends Fragment {
    public abstract void setLabel();

    @Override
    public void onStart() {
        super.onStart();
        if(ActivityUtils.weakReferenceForFragment != null){
            // Clears the earlier reference before replacing it with a weak reference to this
            // fragment.
            ActivityUtils.weakReferenceForFragment.clear();
        }
        ActivityUtils.weakReferenceForFragment = new WeakReference<>(this);
    }
}
