// Stand-in for com.github.stephenvinouze:materialnumberpicker (core), which no registry serves;
// written from the project's only caller, CalendarForDueDate.
package com.github.stephenvinouze.materialnumberpickercore;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * A NumberPicker with the styling setters CalendarForDueDate calls. What
 * android.widget.NumberPicker can apply is applied (text size from API 29); the separator colour
 * has no public NumberPicker setter and is only kept.
 */
public class MaterialNumberPicker extends NumberPicker {

    private int separatorColor;
    private int textSizePx;

    public MaterialNumberPicker(Context context) {
        super(context);
    }

    public MaterialNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Kept only: NumberPicker has no public setter for its divider colour. */
    public void setSeparatorColor(int color) {
        separatorColor = color;
        invalidate();
    }

    /** Text size in pixels; applied through NumberPicker.setTextSize(float) on API 29 and later. */
    public void setTextSize(int sizePx) {
        textSizePx = sizePx;
        if (Build.VERSION.SDK_INT >= 29) {
            super.setTextSize(sizePx);
        }
    }
}
