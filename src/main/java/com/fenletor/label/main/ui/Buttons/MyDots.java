/*
 * Draws one square, boxSize dp on a side, centered in the view. It is drawn as an outline by
 * default, or filled when activeDot is true. setActiveDot and setDotsColor change the state and
 * call invalidate, so onDraw repaints with the new style or color.
 */
package com.fenletor.label.main.ui.Buttons;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.fenletor.label.main.utils.Utils;

public class MyDots extends View {
	
	private Paint drawPaint;
	public boolean activeDot = false;
	int boxSize = 12;

	public MyDots(Context context, AttributeSet attrs) {
	    super(context, attrs );
	    setupDraw(context);
	}

	public MyDots(Context context) {
	    this(context, null);
	    setupDraw(context);
	}
	
	protected int getNumbersOfDot(){
		return 1;
	}
	
	private void setupDraw(Context context){
		
		drawPaint = new Paint();
		drawPaint.setColor(Color.parseColor("#d7232f"));
		drawPaint.setStrokeWidth(1);
	}

	// Draws a box of boxSize dp centered in the canvas
	private void drawBoxAt(int drawColumn,int drawRow,Canvas canvas){
		
		// Centering is worked out in dp and then converted back to pixels for drawRect. For
		// example, a view 40 dp wide gives (40 - 12) / 2 = 14 dp of space on each side.
		float spaceLeft = (Utils.convertPixelsToDp(canvas.getWidth()) - boxSize)/2;

		float spaceUp = (Utils.convertPixelsToDp(canvas.getHeight()) - boxSize)/2;
		
		canvas.drawRect((Utils.convertDpToPixel( spaceLeft)), (Utils.convertDpToPixel( spaceUp)), Utils.convertDpToPixel( spaceLeft+boxSize), (Utils.convertDpToPixel( spaceUp+boxSize)), drawPaint);
	}

	@Override
	protected void onDraw(Canvas canvas) {
	   super.onDraw(canvas);
	   // The style is reset to STROKE on every draw, so a dot switched back to inactive returns to
	   // an outline instead of keeping FILL.
	   drawPaint.setStyle(Paint.Style.STROKE);
	   if(activeDot){
		   drawPaint.setStyle(Paint.Style.FILL);
	   }
	   drawBoxAt(0,0,canvas);
	   
	}
	
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
		setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
	}
	
	public void setDotsColor(String color){
		drawPaint.setColor(Color.parseColor(color));
		invalidate();
	}
	
	/**
	 * invalidate schedules onDraw, which reads activeDot to choose FILL or STROKE.
	 */
	public void setActiveDot(boolean active){
		activeDot = active;
		invalidate();
			this.refreshDrawableState();
	}
	
	public boolean isActiveDot(){
		return activeDot;
	}

}
