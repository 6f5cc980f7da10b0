/*
 * Models one calendar day cell: a FrameLayout with a background view under a centered day label.
 * The label shows the day in textColor, or in white over the calendar_highlight drawable when the
 * cell is highlighted and the day text is non-empty. textColor is a color resource id, resolved
 * through the stored context. Static calendarDayCellList and selectedDay are shared by all
 * instances.
 */
package com.fenletor.label.main.ui.Buttons.calendar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenletor.label.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CalendarElement {
	/**
	 * Weak references let cells in this shared list be garbage-collected once nothing else holds
	 * them.
	 */
	public static ArrayList<WeakReference<CalendarElement>> calendarDayCellList;
	public static int selectedDay;

	Context context;
	FrameLayout container;
	private View elementView;
	String dayString;
	int textColor;
	private View selectedBackGroundView;
	private TextView dayDisplayTV;
	private boolean isHighLight;


	
	public CalendarElement(Context context, String dayString, int textColor, boolean isHighLight) {

		// context has to be assigned before element runs, because element creates its views
		// through getContext.
		this.context = context;
		this.dayString = dayString;
		this.textColor = textColor;
		this.isHighLight = isHighLight;
		element( dayString,  textColor, isHighLight);
	}

	/**
	 * Each call builds a new container and new child views, and replaces the ones this object
	 * refers to, and the day, color and highlight it keeps.
	 */
	public void element(String dayString, int textColor, boolean isHighLight) {
		this.dayString = dayString;
		this.textColor = textColor;
		this.isHighLight = isHighLight;
		container = new FrameLayout(getContext());
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
		layoutParams.gravity = Gravity.CENTER;
		selectedBackGroundView = new View(getContext());
		dayDisplayTV = new TextView(getContext());

		dayDisplayTV.setGravity(Gravity.CENTER);
		dayDisplayTV.setText(dayString);
		dayDisplayTV.setBackgroundResource(android.R.color.transparent);

		// A null or empty day, such as a blank cell, never shows the highlight drawable even when
		// isHighLight is true; it keeps textColor on a transparent background.
		if(isHighLight) {
			if(dayString == null || dayString.length() == 0) {

				selectedBackGroundView.setBackgroundResource(android.R.color.transparent);
				// getColor here takes a resource id, so textColor must be an R.color value, not an
				// ARGB int.
				dayDisplayTV.setTextColor(getContext().getResources().getColor(textColor));
			} else {
				selectedBackGroundView.setBackgroundResource(R.drawable.calendar_highlight);
				dayDisplayTV.setTextColor(getContext().getResources().getColor(android.R.color.white));
			}
		} else {
			selectedBackGroundView.setBackgroundResource(android.R.color.transparent);
			dayDisplayTV.setTextColor(getContext().getResources().getColor(textColor));
		}



		// The background view is added first so that it is drawn beneath the day label.
		container.addView(selectedBackGroundView,layoutParams);
		container.addView(dayDisplayTV,layoutParams);
	}


	/**
	 * Updates the current views in place rather than rebuilding them the way element does, so a
	 * container already attached to a layout changes directly.
	 */
	public void setHighLight(boolean b) {
		isHighLight = b;

		dayDisplayTV.setBackgroundResource(android.R.color.transparent);
		if(isHighLight) {
			if(dayString == null || dayString.length() == 0) {

				selectedBackGroundView.setBackgroundResource(android.R.color.transparent);
				dayDisplayTV.setTextColor(getContext().getResources().getColor(textColor));
			} else {
				selectedBackGroundView.setBackgroundResource(R.drawable.calendar_highlight);
				dayDisplayTV.setTextColor(getContext().getResources().getColor(android.R.color.white));
			}
		} else {
			selectedBackGroundView.setBackgroundResource(android.R.color.transparent);
			dayDisplayTV.setTextColor(getContext().getResources().getColor(textColor));
		}


	}

	public boolean isHighLight() {
		return isHighLight;
	}





	public Context getContext() {
		return context;
	}

	/**
	 * Returns the container from the most recent element call; containers built by earlier calls
	 * no longer receive setHighLight updates.
	 */
	public FrameLayout getContainer() {
		return container;
	}

	public String getDayString(){
		return dayString;
	}
}
