/*
 * Static methods with no fields, so they can be called from anywhere without setup. The dp
 * conversions read the system Resources rather than an activity's, so they follow the device's
 * density and ignore any per-context override. The snapshot forces a layout when it has to, so a
 * view built off screen can still be drawn.
 */
package com.fenletor.label.main.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Small stateless helpers: the network check, dp/pixel conversion and a view snapshot.
 */
public class Utils {

    private Utils() {
    }

    /**
     * True when the device's active network is connected. No message is shown: callers
     * simply skip the network action when this is false.
     */
    @SuppressWarnings("deprecation")
    public static boolean isOnline(Context context) {
        if (context == null) {
            return false;
        }
        // getSystemService can return null, which the next check turns into false.
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        // getActiveNetworkInfo returns null when no network is active, which also gives false.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Converts dp to pixels with the screen density of the whole system, so no Context is needed.
     * For example 10 dp is 20 px at xhdpi (320 dpi).
     */
    public static float convertDpToPixel(float dp) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // The scale is densityDpi / 160 (DENSITY_DEFAULT), so at 480 dpi it is 3.0 and 4 dp
        // becomes 12 px.
        return dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * The reverse of convertDpToPixel: 20 px is 10 dp at xhdpi (320 dpi).
     */
    public static float convertPixelsToDp(float px) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // It divides by the same scale, so a round trip gives back the input up to float rounding.
        return px / ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Draws the view, over its background or white when it has none, into a new bitmap of the
     * view's current size. A view that has not been laid out yet is measured and laid out at its
     * wrapped size first; null is returned when it still has no size.
     */
    public static Bitmap getBitmapFromView(View view) {
        if (view == null) {
            return null;
        }
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            // UNSPECIFIED with size 0 sets no limit, so the view measures to whatever its content
            // asks for.
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            // layout() is what sets getWidth and getHeight; measuring alone would leave them at 0.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        // ARGB_8888 uses 4 bytes per pixel, so a 200 x 100 view takes 80 000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (view.getBackground() == null) {
            // A new bitmap starts fully transparent, so it is filled with white first when the
            // view has no background of its own.
            canvas.drawColor(Color.WHITE);
        }
        // draw() paints the view's own background first, then its content.
        view.draw(canvas);
        return bitmap;
    }
}
