/*
 * Builds and shows a one-button AlertDialog. The one-argument form passes a null listener, and the
 * platform's setPositiveButton then only dismisses the dialog. The OK caption is looked up with
 * the given context on every call.
 */
package com.fenletor.label.main.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.fenletor.label.main.ui.Language.GetLabel;

/**
 * Shows a message in a plain alert dialog with one OK button, labelled from the "ok" label like
 * the app's other dialogs. Must be called on the UI thread.
 */
public class AlertDialogUtils {

    private AlertDialogUtils() {
    }

    /**
     * OK only closes the dialog.
     */
    public static void showAlertDialog(Context context, String message) {
        showAlertDialog(context, message, null);
    }

    /**
     * OK runs onClickListener, when given, and closes the dialog. Nothing is shown for a null
     * context or an activity that is finishing, since a dialog cannot be attached there.
     */
    public static void showAlertDialog(Context context, String message,
                                       DialogInterface.OnClickListener onClickListener) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // A new GetLabel is created on each call from the caller's context.
        GetLabel getLabel = new GetLabel(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        // The caption is whatever getLabelWithKey returns for "ok".
        builder.setPositiveButton(getLabel.getLabelWithKey("ok"), onClickListener);
        AlertDialog alertDialog = builder.create();
        // show() returns at once, and the listener runs later, when OK is tapped, so the caller
        // does not wait for it.
        alertDialog.show();
    }
}
