/*
 * Shows a bitmap in a cancelable, untitled dialog whose only content is an ImageView.
 */
package com.fenletor.label.main.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.Window;
import android.widget.ImageView;

public class DisplayBitmapDialog {
    Activity context;

    public DisplayBitmapDialog(Activity context) {
        this.context = context;
    }

    public void showDialog(Bitmap image) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);

        ImageView imageview = new ImageView(context);
        // Transparent image pixels and any uncovered area show this light blue background.
        imageview.setBackgroundColor(context.getResources().getColor(android.R.color.holo_blue_light));
        imageview.setImageBitmap(image);

        dialog.setContentView(imageview);
        dialog.setCancelable(true);
        dialog.show();
    }
}
