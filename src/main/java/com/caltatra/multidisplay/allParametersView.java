/*
 * Draws a text table of every parameter in the application's shared Parameters, one row per
 * parameter giving its name, formatted value and unit, plus a small status dot near the bottom
 * edge. The list is fetched once in the constructor, which requires the hosting Context to be a
 * BaseActivity.
 */
package com.caltatra.multidisplay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import com.caltatra.parameters.AbstractParameter;
import com.caltatra.parameters.Parameters;

import java.util.ArrayList;

public class allParametersView extends View
{
	String name  = "";
	Float fvalue  = (float)0.0;
	String sfvalue = "";
	
	String  unit = "";
	
	int textHeight = 20;
	
	int startText = 40;

	int lastColor = 0;
	
	int width = 0;
	int width3 = 0;

	Parameters parameters;
	ArrayList<AbstractParameter> params;
	
	Paint paint = new Paint();
	
	Typeface tf;
	
	public allParametersView(Context context) 
	{
		super(context);
	    
		setFocusable(true);
		
		// The cast throws ClassCastException if the view is created with any other Context.
		BaseActivity host = (BaseActivity) getContext();
		parameters = host.myApplication.GetParameters();
		params     = parameters.GetParameters();
		
		paint.setColor( Color.WHITE );
		paint.setAntiAlias( true );
	
		tf = Typeface.create("Arial",Typeface.NORMAL );
        paint.setTypeface( tf ); 
	}

	
	@Override
	public void onDraw(Canvas canvas) 
	{
		// Text size scales with width: a 700 px wide view gives 20 px text.
		textHeight = getWidth()  / 35;
    	paint.setTextSize(textHeight);

    	
		width = getWidth();
		// With a width of 720, width3 is 120, so values start at x=360 and units at x=600. Row i
		// sits at y = 40 + textHeight*i, and rows below the view's height are not visible.
		width3 = (width /6);
		
		for( int i = 0; i < params.size(); i++ )
		{
			name 	= params.get(i).GetName();
			sfvalue     = params.get(i).GetFValueString();
			unit    = params.get(i).GetUnit();
			
			canvas.drawText( name    , 10                    , startText + textHeight*i , paint );
			canvas.drawText( sfvalue , width - width3*3     , startText + textHeight*i, paint );
			canvas.drawText( unit    , width - width3     , startText + textHeight*i, paint );
		
		}
		
		// Blink indicator: alternates red and blue on each redraw
	    if ( lastColor == 0 )
	    {
	    	    lastColor = 1;
			    paint.setColor( Color.RED);
	    }
	    else
	    {
	    	    lastColor = 0;
			    paint.setColor( Color.BLUE );
	    }
	    
		canvas.drawCircle(getWidth()/2, getHeight() - 20 , 5, paint);
		
		// The Paint is shared between frames, so it is set back to white before the next frame's
		// text is drawn.
		paint.setColor( Color.WHITE );
	}
}
