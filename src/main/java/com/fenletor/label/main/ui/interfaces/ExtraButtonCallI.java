/*
 * Callback that is run with an ImageView for the caller to act on.
 */
package com.fenletor.label.main.ui.interfaces;

import android.widget.ImageView;

public interface ExtraButtonCallI {

    void run( ImageView img);
}
