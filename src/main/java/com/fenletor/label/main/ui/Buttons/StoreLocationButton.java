/*
 * Builds a rounded button from two stacked layers. The bordered layer is a frame whose padding
 * leaves a ring of borderColor around a rounded text view filled with backgroundColor. The
 * borderless layer is a transparent frame with the same padding around a second, matching text
 * view. Only one layer is visible at a time, chosen by hideBorder, so the inner text area keeps
 * the same size whichever layer shows. The name, background and text color setters update both
 * text views, so either layer looks current when it is shown.
 */
package com.fenletor.label.main.ui.Buttons;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenletor.label.R;
import com.fenletor.label.main.utils.Utils;

public class StoreLocationButton extends FrameLayout {

	private String buttonName;
	private int backgroundColor;
	private int borderColor;
	private int textColor;
	private boolean hideBorder;
	private int padding;
	private int textSize;
	private int gravity;
	private TextView textView;
	private TextView borderlessTextView;
	private FrameLayout borderLayout;
	private FrameLayout transparentLayout;
	private FrameLayout.LayoutParams layoutParams;
	private FrameLayout.LayoutParams textLayoutParams;
	private int myWidth;
	private int myHeight;

	/**
	 * textSize, gravity and padding are set to -1, which init reads as "keep the default" for each
	 * of them.
	 */
	public StoreLocationButton(Context context, String buttonName,
							   int widthDp, int heightDp, boolean hide,
							   int textColor, int backgroundColor, int borderColor) {
		super(context);

		myWidth = widthDp;
		myHeight = heightDp;
		hideBorder = hide;
		this.textColor = textColor;
		this.backgroundColor = backgroundColor;
		this.borderColor = borderColor;
		this.buttonName = buttonName;
		textSize = -1;
		gravity = -1;
		padding = -1;
		init();
	}

	public StoreLocationButton(Context context, String buttonName,
							   int widthDp, int heightDp, boolean hide,
							   int textColor, int backgroundColor, int borderColor,
							   int textSize, int gravity, int padding) {

		super(context);

		myWidth = widthDp;
		myHeight = heightDp;
		hideBorder = hide;
		this.textColor = textColor;
		this.backgroundColor = backgroundColor;
		this.borderColor = borderColor;
		this.buttonName = buttonName;
		this.textSize = textSize;
		this.gravity = gravity;
		this.padding = padding;
		// init reads every field, so it must run after they are all assigned.
		init();
	}


	private void init(){
		textView = new TextView(getContext());
		if(buttonName != null) {
			// setTextSize treats this number as sp units.
			if(textSize != -1) {
				textView.setTextSize(textSize);
			}
			textView.setText(buttonName);
			if(gravity != -1) {
				textView.setGravity(gravity);
			} else {
				textView.setGravity(Gravity.CENTER);
			}
			textView.setTextColor(textColor);
		}

		borderLayout = new FrameLayout(getContext());
		if(hideBorder) {
			borderLayout.setVisibility(GONE);
		} else {
			borderLayout.setVisibility(VISIBLE);
		}

		textLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

		// Width and height are taken as dp unless they equal one of the two layout constants. For
		// example, MATCH_PARENT (-1) passes through unchanged, while 120 becomes its pixel size at
		// the device density. As a result, dp values of -1 or -2 cannot be requested.
		int myRealHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
		if(myHeight != ViewGroup.LayoutParams.WRAP_CONTENT && myHeight != ViewGroup.LayoutParams.MATCH_PARENT) {
			myRealHeight = (int)(Utils.convertDpToPixel(myHeight));
		} else {
			myRealHeight = myHeight;
		}
		int myRealWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
		if(myWidth != ViewGroup.LayoutParams.MATCH_PARENT && myWidth != ViewGroup.LayoutParams.WRAP_CONTENT) {
			myRealWidth = (int)(Utils.convertDpToPixel(myWidth));
		} else {
			myRealWidth = myWidth;
		}
		layoutParams = new FrameLayout.LayoutParams(myRealWidth, myRealHeight);
		layoutParams.gravity = Gravity.CENTER;
		// Both the border frame and the inner text view get a 5 dp corner radius, so the visible
		// strip of borderColor forms a rounded ring.
		customView(borderLayout, (int)Utils.convertDpToPixel(5), borderColor);
		customView(textView, (int)Utils.convertDpToPixel(5), backgroundColor);

		// Padding equal to the border dimension on all four sides is what exposes the borderLayout
		// background as the ring around the text view.
		borderLayout.setPadding( (int)getContext().getResources().getDimension(R.dimen.store_and_category_buttton_border)
									, (int)getContext().getResources().getDimension(R.dimen.store_and_category_buttton_border)
									, (int)getContext().getResources().getDimension(R.dimen.store_and_category_buttton_border)
									, (int)getContext().getResources().getDimension(R.dimen.store_and_category_buttton_border));
		// Only horizontal padding is applied; vertical padding stays at zero so the gravity still
		// centers the text vertically.
		if(padding != -1) {
			textView.setPadding(padding, 0,padding, 0);
		}
		borderLayout.addView(textView, textLayoutParams);
		addView(borderLayout, layoutParams);


		//second background
		borderlessTextView = new TextView(getContext());
		if(padding != -1) {
			borderlessTextView.setPadding(padding, 0,padding, 0);
		}
		if(textSize != -1) {
			borderlessTextView.setTextSize(textSize);
		}
		borderlessTextView.setText(buttonName);
		borderlessTextView.setTextColor(textColor);
		if(gravity != -1) {
			borderlessTextView.setGravity(gravity);
		} else {
			borderlessTextView.setGravity(Gravity.CENTER);
		}
		customView(borderlessTextView, (int) Utils.convertDpToPixel(5), backgroundColor);

		transparentLayout = new FrameLayout(getContext());
		// The transparent frame uses the same padding as borderLayout, so the borderless text view
		// has the same size and position as the bordered one and only the ring disappears.
		transparentLayout.setBackgroundResource(android.R.color.transparent);
		transparentLayout.setPadding( (int)getContext().getResources().getDimension(R.dimen.store_and_category_buttton_border)
				, (int)getContext().getResources().getDimension(R.dimen.store_and_category_buttton_border)
				, (int)getContext().getResources().getDimension(R.dimen.store_and_category_buttton_border)
				, (int)getContext().getResources().getDimension(R.dimen.store_and_category_buttton_border));

		transparentLayout.addView(borderlessTextView, textLayoutParams);
		addView(transparentLayout, layoutParams);


		// The hidden layer is set to GONE rather than INVISIBLE. Both layers share layoutParams,
		// so the hidden one takes no space.
		if(hideBorder) {
			borderLayout.setVisibility(GONE);
			transparentLayout.setVisibility(VISIBLE);
		} else {
			transparentLayout.setVisibility(GONE);
			borderLayout.setVisibility(VISIBLE);
		}

	}

	/**
	 * Sets a rounded-rectangle background of the given color on a view.
	 * 
	 * @param v View that will be customized
	 * @param borderDimen Corner radius of the drawableShape
	 * @param borderColor Color to be applied to drawableShape paint object
	 */
	public static void customView(View v, int borderDimen, int borderColor) {
		
        // RoundRectShape takes eight radii, an x and y pair for each of the four corners, and here
        // all of them equal borderDimen.
        ShapeDrawable drawableShape = new ShapeDrawable();
        RoundRectShape rectShape = new RoundRectShape(new float[] { borderDimen, borderDimen, borderDimen, borderDimen, borderDimen, borderDimen, borderDimen, borderDimen }, null, null);
        
        drawableShape.setShape(rectShape);
        
        drawableShape.getPaint().setColor(borderColor);
        
        	// setBackground replaces the view's previous background, which is how
        	// setBackgroundColor swaps the fill color.
        	v.setBackground(drawableShape);
        
    }

	public boolean isHideBorder() {
		return hideBorder;
	}
	/**
	 * This needs both layouts to exist, which init guarantees. It repeats the same swap so that
	 * exactly one layer is visible.
	 */
	public void setHideBorder(boolean hide) {
		hideBorder = hide;
		if(hideBorder) {
			borderLayout.setVisibility(GONE);
			transparentLayout.setVisibility(VISIBLE);
		} else {
			transparentLayout.setVisibility(GONE);
			borderLayout.setVisibility(VISIBLE);
		}
	}
	
	public String getButtonName() {
		return buttonName;
	}
	/**
	 * A null name is stored and returned by the getter, but both text views keep showing the
	 * previous text.
	 */
	public void setButtonName(String name) {
		this.buttonName = name;
		if(this.buttonName != null) {
			textView.setText(buttonName);
			borderlessTextView.setText(buttonName);
		}
	}
	
	public int getBackgroundColor() {
		return backgroundColor;
	}
	/**
	 * Overriding the View method sends the color to both inner text views instead of the outer
	 * frame, so the border ring keeps borderColor.
	 */
	@Override
	public void setBackgroundColor(int color) {
		this.backgroundColor = color;
		customView(textView, (int)Utils.convertDpToPixel(5), backgroundColor);
		customView(borderlessTextView, (int)Utils.convertDpToPixel(5), backgroundColor);
	}


	public int getTextColor() {
		return textColor;
	}
	/**
	 * Both text views are updated so the layer that is currently hidden also matches when it is
	 * shown later.
	 */
	public void setTextColor(int color) {
		this.textColor = color;
		textView.setTextColor(textColor);
		borderlessTextView.setTextColor(textColor);

	}


}
