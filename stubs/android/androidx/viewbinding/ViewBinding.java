// Stand-in for androidx.viewbinding:viewbinding (ViewBinding), which no registry serves; written
// from the project's own callers (the classes in com.fenletor.label.databinding).
package androidx.viewbinding;

import android.view.View;

/** A class holding the views of one inflated layout. */
public interface ViewBinding {
    /** The root view of the bound layout. */
    View getRoot();
}
