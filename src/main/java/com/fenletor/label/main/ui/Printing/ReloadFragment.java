/*
 * Abstract fragment base whose subclasses must rebuild their displayed content when reload() is
 * called.
 */
package com.fenletor.label.main.ui.Printing;

import androidx.fragment.app.Fragment;

public abstract class ReloadFragment extends Fragment {
    public abstract void reload();
}
