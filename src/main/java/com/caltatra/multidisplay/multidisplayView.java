/*
 * Shows parameter gauges as Bar bitmaps: three stacked in portrait, and either four quadrants or
 * one full-screen gauge in landscape. Which parameter fills each slot is kept in the shared
 * Parameters object taken from the host activity's application, and this view reads it and writes
 * back to it. SetClientDimensions must run before drawing, because it creates the six bars, reads
 * the orientation, then sizes and binds them. Holding a finger down for 500 ms asks the activity
 * to open a parameter menu for the slot under it, and SelectedParameterToDisplay later writes a
 * chosen id into the slot under that stored point. In single landscape mode a horizontal drag
 * cycles the shown gauge, and touching a gauge's top-left corner resets its max pick.
 */
package com.caltatra.multidisplay;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.caltatra.parameters.AbstractParameter;
import com.caltatra.parameters.Parameters;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Which of the six bars are sized, bound and drawn depends on orientation and displaysCount, so
 * those fields must match the setup done by SetClientDimensions or SetDisplaysCount.
 */
public class multidisplayView extends View {

	/**
	 * Stays 0, which matches neither portrait nor landscape, until SetClientDimensions reads the
	 * real value; until then SetDisplaysCount skips its landscape work.
	 */
	int orientation			= 0;
	Paint paint 			= new Paint();

	/**
	 * Zero until SetClientDimensions; every hit zone and layout edge is a fraction of these.
	 */
	private int clientWidth=0;
	private int clientHeight=0;
	
	/**
	 * Created once in SetClientDimensions; bars 1 to 3 serve portrait, 1 to 4 the landscape grid,
	 * and all six the single landscape view, each bound to one entry of the landscape-one list.
	 */
	Bar barDisplay1 								= null;
	Bar barDisplay2									= null;
	Bar barDisplay3									= null;
	Bar barDisplay4									= null;
	Bar barDisplay5									= null;
	Bar barDisplay6									= null;
	
	/**
	 * Copy of the current touch point, read by ResetPickValue.
	 */
	int xPress = 0, yPress = 0;
	boolean isSlide = false;
	/**
	 * Only ever set to 0 in this file, so every bar's left or top edge sits at the view edge.
	 */
	private int leftBarPosition=0;
	private int topBarPosition=0;
	
	/**
	 * Long-press delay in milliseconds.
	 */
	private final int longpressTimeDownBegin = 500;
	/**
	 * A new Timer is made on each ACTION_DOWN; UP, CANCEL or a slide cancels it.
	 */
	Timer LongpressTimer = null;
	
	/**
	 * X at ACTION_DOWN; slide distance is measured from here, not from the previous move.
	 */
	int previousXSlide = 0;
	/**
	 * Point of the latest touch event, read later by the timer task, WhichParameter and
	 * SelectedParameterToDisplay.
	 */
	int longPressXCoordinate;
	int longPressYCoordinate;

	int animationDirect = -1;
	Context context;
	int displaysCount = 6;
	int LandscapeDisplayCount = 4;
	Parameters parameters;
	ArrayList<AbstractParameter> params;
	public multidisplayView(Context _context) {
		super(_context);
		this.context = _context;

		setClickable(true);
		setEnabled(true);		
		setFocusable(true);	  
	
		// The context must be a BaseActivity or this cast throws ClassCastException;
		// StartParametersPopupMenu also casts it to MultidisplayActivity.
		BaseActivity host 		   = (BaseActivity) getContext();
		this.parameters 		   = host.myApplication.GetParameters();
		params = this.parameters.GetParameters();
		displaysCount = parameters.GetLandscapeDisplayCount();
		// orientation is still 0 here, so this only stores the count; the bars are sized later in
		// SetClientDimensions.
		SetDisplaysCount(displaysCount);
		LandscapeOneActiveDisplay = parameters.GetLandscapeActiveDisplay();
	}

	/**
	 * Cached index of the gauge shown in single landscape mode; onDraw reads the stored index from
	 * parameters instead.
	 */
	int LandscapeOneActiveDisplay = 0;
	
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();
        longPressXCoordinate = (int)touchX;
        longPressYCoordinate = (int)touchY;
        
		xPress = longPressXCoordinate;
		yPress = longPressYCoordinate;
		// Runs on every event of the gesture, moves included, so a finger resting in a corner zone
		// resets that max pick again on each event.
		ResetPickValue();
        
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
            	previousXSlide = (int)touchX;
                // Starts a task, that runs once, after the longPeriod
        		LongpressTimer = new Timer();
        		// run() executes on the Timer's own thread 500 ms later and uses the coordinate
        		// fields as they are then, which later move events may have changed.
        		LongpressTimer.schedule(new TimerTask() {
        		      @Override
        		      public void run() {
        		    	  StartParametersPopupMenu(WhichParameter(longPressXCoordinate, longPressYCoordinate));
        		      }
        		    }, longpressTimeDownBegin);
        		isSlide = false;
            } // if
            else if(event.getAction() == MotionEvent.ACTION_MOVE && orientation == Configuration.ORIENTATION_LANDSCAPE && displaysCount == 1){
            	// Positive for a drag to the right, which calls SlideDisplay(0) and so steps the
            	// active index down.
            	int slideWidth = (int)touchX - previousXSlide;
            	// Slides only the single landscape gauge. Needs a drag longer than a quarter of the
            	// width; at 800 px wide that is over 200 px. isSlide allows one slide per gesture
            	// until the next down or up, and a slide cancels the long press.
            	if(slideWidth > (clientWidth/4) && !isSlide){
            		SlideDisplay(0);
            		isSlide = true;
            	}
            	
            	if(slideWidth < -(clientWidth/4) && !isSlide){
            		SlideDisplay(1);
            		isSlide = true;
            	}
            	if(isSlide) LongpressTimer.cancel();
            }
            // Reset the timer if fingers go up or the gesture is cancelled
            else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                 LongpressTimer.cancel();
                 isSlide = false;
            } // else
        // Returning true for ACTION_DOWN is what makes Android deliver the MOVE and UP events of
        // the same gesture.
        return true;
    }
    
	/**
	 * Called from the long-press task, so it runs on the Timer thread; param_id is -1 when no slot
	 * matched.
	 */
	public void StartParametersPopupMenu(int param_id){
		((MultidisplayActivity) context).RunParametersPopupMenu(param_id);
	}
	
    /**
     * Reads the slot from longPressXCoordinate and longPressYCoordinate, which onTouchEvent sets
     * to the same point it passes as x and y. Portrait splits the height into thirds; landscape
     * four splits at half width and height, so at 800 x 480 the point (600, 100) gives slot 1.
     * Landscape returns -1 when displaysCount is neither 1 nor 4.
     */
    public int WhichParameter(int x, int y){
    	
    	int ret = -1;
    	if(orientation  == Configuration.ORIENTATION_PORTRAIT){
	 		if(longPressYCoordinate < clientHeight/3)
	 			ret = parameters.GetPortrait(0);
	 		if(longPressYCoordinate >= clientHeight/3 && longPressYCoordinate < (clientHeight/3)*2)
	 			ret = parameters.GetPortrait(1);
	 		if(longPressYCoordinate >= (clientHeight/3)*2)
	 			ret = parameters.GetPortrait(2);	
    	}else{
    		if(displaysCount == 1)
    			ret = parameters.GetLandscapeOneActive();
    		
    		if(displaysCount == 4){
	 	 		if(longPressYCoordinate < clientHeight/2 && longPressXCoordinate < clientWidth/2)
	 	 			ret = parameters.GetLandscapeFour(0);
	 	 		if(longPressYCoordinate < clientHeight/2 && longPressXCoordinate >= clientWidth/2)
	 	 			ret = parameters.GetLandscapeFour(1);
	 	 		if(longPressYCoordinate >= clientHeight/2 && longPressXCoordinate <= clientWidth/2)
	 	 			ret = parameters.GetLandscapeFour(2);	
	 	 		if(longPressYCoordinate >= clientHeight/2 && longPressXCoordinate >= clientWidth/2)
	 	 			ret = parameters.GetLandscapeFour(3);
    		}
    	}
 		
 		return ret;
    }
    
    // Resets the max pick of the parameter whose corner area was touched
    public void ResetPickValue(){
    	// Each zone is the top third of a band and its left quarter. At 900 px high and 480 px
    	// wide, the first zone is y 1..99 with x < 120, and the second is y 301..399.
    	if(orientation  == Configuration.ORIENTATION_PORTRAIT){
			if(yPress > 0 && yPress < clientHeight/9 && xPress < clientWidth/4)
				parameters.ResetMaxPick(parameters.GetPortrait(0));
			
			if(yPress > clientHeight/3 && yPress < (clientHeight/9)*4 && xPress < clientWidth/4)
				parameters.ResetMaxPick(parameters.GetPortrait(1));

			if(yPress > (clientHeight/3)*2 && yPress < (clientHeight/9)*7 && xPress < clientWidth/4)
				parameters.ResetMaxPick(parameters.GetPortrait(2));
    	}else{
    		if(displaysCount == 1){
    			if(yPress < clientHeight/5 && xPress < clientWidth/4)
    				parameters.ResetMaxPick(parameters.GetLandscapeOneActive());
    		}
    		
    		// Zones are the top third of each quadrant and the left quarter of its width. At 800 x
    		// 480 the upper zones are y 1..79, the lower y 241..319; left zones need x < 100,
    		// right zones x 401..499.
    		if(displaysCount == 4){
				if(yPress > 0 && yPress < clientHeight/6 && xPress < clientWidth/8)
					parameters.ResetMaxPick(parameters.GetLandscapeFour(0));

				if(yPress > 0 && yPress < clientHeight/6 && xPress > (clientWidth/8)*4 && xPress < (clientWidth/8)*5)
					parameters.ResetMaxPick(parameters.GetLandscapeFour(1));

				if(yPress > (clientHeight/6)*3 && yPress < (clientHeight/6)*4 && xPress < clientWidth/8)
					parameters.ResetMaxPick(parameters.GetLandscapeFour(2));

				if(yPress > (clientHeight/6)*3 && yPress < (clientHeight/6)*4 && xPress > (clientWidth/8)*4 && xPress < (clientWidth/8)*5)
					parameters.ResetMaxPick(parameters.GetLandscapeFour(3));
    		}
    	}
    	// Redraws even when no zone matched.
    	invalidate();
    }
    
	public void SelectedParameterToDisplay(int _idParameter){
		// Re-reads the count so the slot layout used below matches what parameters holds.
		this.displaysCount 		 = parameters.GetLandscapeDisplayCount();
		if(orientation  == Configuration.ORIENTATION_PORTRAIT){
	 		// Same slot mapping as WhichParameter, based on the last touch point.
	 		if(longPressYCoordinate < clientHeight/3)
	 			parameters.SetPortrait(0, _idParameter);
	 		if(longPressYCoordinate >= clientHeight/3 && longPressYCoordinate < (clientHeight/3)*2)
	 			parameters.SetPortrait(1, _idParameter);
	 		if(longPressYCoordinate >= (clientHeight/3)*2)
	 			parameters.SetPortrait(2, _idParameter);
		}else{
			if(displaysCount == 1)
				parameters.SetLandscapeOne(_idParameter);
			
			if(displaysCount == 4){
		 		if(longPressYCoordinate < clientHeight/2 && longPressXCoordinate < clientWidth/2)
		 			parameters.SetLandscapeFour(0, _idParameter);
		 		if(longPressYCoordinate < clientHeight/2 && longPressXCoordinate >= clientWidth/2)
		 			parameters.SetLandscapeFour(1, _idParameter);
		 		if(longPressYCoordinate >= clientHeight/2 && longPressXCoordinate <= clientWidth/2)
		 			parameters.SetLandscapeFour(2, _idParameter);	
		 		if(longPressYCoordinate >= clientHeight/2 && longPressXCoordinate >= clientWidth/2)
		 			parameters.SetLandscapeFour(3, _idParameter);	
			}
		}
		// The slot setters only hold the choice, so it is stored here to come back on the next start.
		parameters.SaveParametersPreferences();
		invalidate();
	}
	
	// direction: 0 = left to right, 1 = right to left
	public void SlideDisplay(int direction){
		// Starts from the stored index, not the cached field, and wraps at both ends: with size 6,
		// index 0 going left to right becomes 5, and index 5 going right to left becomes 0.
		int size = parameters.GetLandscapeSize();
		LandscapeOneActiveDisplay = parameters.GetLandscapeActiveDisplay();
		switch(direction){
		case 0:
			LandscapeOneActiveDisplay--;
			if(LandscapeOneActiveDisplay < 0) LandscapeOneActiveDisplay = size-1;
			break;
		case 1:
			LandscapeOneActiveDisplay++;
			if(LandscapeOneActiveDisplay == size) LandscapeOneActiveDisplay = 0;
			break;
		}
		// The new index is saved at once, so the shown gauge survives a restart.
		parameters.SetLandscapeActiveDisplay(LandscapeOneActiveDisplay);
		parameters.SaveParametersPreferences();
		invalidate();
	}
	
    // Rysuj wszystko
    public void onDraw(Canvas canvas)
    {
    	// Needs the bars created by SetClientDimensions; before that they are null.
    	if(orientation  == Configuration.ORIENTATION_LANDSCAPE)
    	{
    		if(displaysCount == 1)
    		{
    			// Only indexes 0 to 5 draw something; any other stored index leaves the view
    			// blank.
    			switch(parameters.GetLandscapeActiveDisplay())
    			{
    			case 0: canvas.drawBitmap(barDisplay1.GetBarBitmap(), leftBarPosition, topBarPosition, paint); break;
    			case 1: canvas.drawBitmap(barDisplay2.GetBarBitmap(), leftBarPosition, topBarPosition, paint); break;
    			case 2: canvas.drawBitmap(barDisplay3.GetBarBitmap(), leftBarPosition, topBarPosition, paint); break;
    			case 3: canvas.drawBitmap(barDisplay4.GetBarBitmap(), leftBarPosition, topBarPosition, paint); break;
    			case 4: canvas.drawBitmap(barDisplay5.GetBarBitmap(), leftBarPosition, topBarPosition, paint); break;
    			case 5: canvas.drawBitmap(barDisplay6.GetBarBitmap(), leftBarPosition, topBarPosition, paint); break;
    			}
    		}
    		if(displaysCount == 4)
    		{
    			// Each bar was sized to half the width and height, so the four tile the view.
    			canvas.drawBitmap(barDisplay1.GetBarBitmap(), leftBarPosition, topBarPosition, paint);
    			canvas.drawBitmap(barDisplay2.GetBarBitmap(), (clientWidth)/2, topBarPosition, paint);
    			canvas.drawBitmap(barDisplay3.GetBarBitmap(), leftBarPosition, (clientHeight)/2, paint);
    			canvas.drawBitmap(barDisplay4.GetBarBitmap(), (clientWidth)/2, (clientHeight)/2, paint);
    		}
		}else{
			// Portrait draws three bars, each one third of the height, from top to bottom.
			canvas.drawBitmap(barDisplay1.GetBarBitmap(), leftBarPosition, topBarPosition, paint);
		    canvas.drawBitmap(barDisplay2.GetBarBitmap(), leftBarPosition, (clientHeight)/3, paint);
		    canvas.drawBitmap(barDisplay3.GetBarBitmap(), leftBarPosition, ((clientHeight)/3)*2, paint);
		}
    }
    
	/**
	 * In portrait this only stores the count. In landscape it resizes and rebinds the bars, then
	 * records the count in parameters without saving preferences; counts other than 1 or 4 get no
	 * bar setup.
	 */
	public void SetDisplaysCount(int _displaysCount){
		displaysCount = _displaysCount;	
		if(orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			if(displaysCount == 1)
			{
				barDisplay1.SetClientSize(clientWidth, clientHeight);
				barDisplay2.SetClientSize(clientWidth, clientHeight);
				barDisplay3.SetClientSize(clientWidth, clientHeight);
				barDisplay4.SetClientSize(clientWidth, clientHeight);
				barDisplay5.SetClientSize(clientWidth, clientHeight);
				barDisplay6.SetClientSize(clientWidth, clientHeight);
				
				barDisplay1.SetActiveParameter(parameters.GetLandscapeOne(0));
				barDisplay2.SetActiveParameter(parameters.GetLandscapeOne(1));
				barDisplay3.SetActiveParameter(parameters.GetLandscapeOne(2));
				barDisplay4.SetActiveParameter(parameters.GetLandscapeOne(3));
				barDisplay5.SetActiveParameter(parameters.GetLandscapeOne(4));
				barDisplay6.SetActiveParameter(parameters.GetLandscapeOne(5));
			}
			
			if(displaysCount == 4){
				barDisplay1.SetClientSize(clientWidth/2, clientHeight/2);
				barDisplay2.SetClientSize(clientWidth/2, clientHeight/2);
				barDisplay3.SetClientSize(clientWidth/2, clientHeight/2);
				barDisplay4.SetClientSize(clientWidth/2, clientHeight/2);
				
				barDisplay1.SetActiveParameter(parameters.GetLandscapeFour(0));
				barDisplay2.SetActiveParameter(parameters.GetLandscapeFour(1));
				barDisplay3.SetActiveParameter(parameters.GetLandscapeFour(2));
				barDisplay4.SetActiveParameter(parameters.GetLandscapeFour(3));
			}
			
			parameters.SetLandscapeDisplayCount(_displaysCount);
		}
	}
	
	/**
	 * Must run before onDraw, and before SetDisplaysCount in landscape. Bars are created only on
	 * the first call and kept afterwards, while each call rebinds them to the current slots;
	 * orientation is read here, so a rotation takes effect only when this runs again.
	 */
	public void SetClientDimensions(int _width, int _height){
		clientWidth 			   = _width;
		clientHeight 			   = _height;
		leftBarPosition 		   = 0;
		topBarPosition  		   = 0;
		
		if(barDisplay1 == null)      barDisplay1 = new Bar(parameters);
        if(barDisplay2 == null)	 barDisplay2 = new Bar(parameters);
        if(barDisplay3 == null)	 barDisplay3 = new Bar(parameters);
		if(barDisplay4 == null)	 barDisplay4 = new Bar(parameters);
		if(barDisplay5 == null)	 barDisplay5 = new Bar(parameters);
		if(barDisplay6 == null)	 barDisplay6 = new Bar(parameters);	
		
		orientation = getResources().getConfiguration().orientation;
		if(orientation  == Configuration.ORIENTATION_LANDSCAPE){
			if(displaysCount == 1){
				barDisplay1.SetClientSize(clientWidth, clientHeight);
				barDisplay2.SetClientSize(clientWidth, clientHeight);
				barDisplay3.SetClientSize(clientWidth, clientHeight);
				barDisplay4.SetClientSize(clientWidth, clientHeight);
				barDisplay5.SetClientSize(clientWidth, clientHeight);
				barDisplay6.SetClientSize(clientWidth, clientHeight);
				
				barDisplay1.SetActiveParameter(parameters.GetLandscapeOne(0));
				barDisplay2.SetActiveParameter(parameters.GetLandscapeOne(1));
				barDisplay3.SetActiveParameter(parameters.GetLandscapeOne(2));
				barDisplay4.SetActiveParameter(parameters.GetLandscapeOne(3));
				barDisplay5.SetActiveParameter(parameters.GetLandscapeOne(4));
				barDisplay6.SetActiveParameter(parameters.GetLandscapeOne(5));
			}
			
			if(displaysCount == 4){
				barDisplay1.SetClientSize(clientWidth/2, clientHeight/2);
				barDisplay2.SetClientSize(clientWidth/2, clientHeight/2);
				barDisplay3.SetClientSize(clientWidth/2, clientHeight/2);
				barDisplay4.SetClientSize(clientWidth/2, clientHeight/2);
				
				barDisplay1.SetActiveParameter(parameters.GetLandscapeFour(0));
				barDisplay2.SetActiveParameter(parameters.GetLandscapeFour(1));
				barDisplay3.SetActiveParameter(parameters.GetLandscapeFour(2));
				barDisplay4.SetActiveParameter(parameters.GetLandscapeFour(3));
			}
		}else{
			// Portrait uses only the first three bars.
			barDisplay1.SetClientSize(clientWidth, (clientHeight)/3);
			barDisplay2.SetClientSize(clientWidth, (clientHeight)/3);
			barDisplay3.SetClientSize(clientWidth, (clientHeight)/3);
			barDisplay1.SetActiveParameter(parameters.GetPortrait(0));
			barDisplay2.SetActiveParameter(parameters.GetPortrait(1));
			barDisplay3.SetActiveParameter(parameters.GetPortrait(2));
		}	
	}
}
