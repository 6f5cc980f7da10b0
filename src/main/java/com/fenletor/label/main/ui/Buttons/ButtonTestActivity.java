/*
 * Activity that only runs the base onCreate and sets no layout or views of its own.
 */
package com.fenletor.label.main.ui.Buttons;

import android.app.Activity;
import android.os.Bundle;

public class ButtonTestActivity extends Activity {
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
