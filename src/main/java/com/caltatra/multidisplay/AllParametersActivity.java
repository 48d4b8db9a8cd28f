/*
 * Hosts one custom view over a background drawable and asks it to redraw each time a frame has
 * been decoded.
 */
package com.caltatra.multidisplay;

import android.graphics.Color;
import android.os.Bundle;

import com.example.multidisplay.R;

public class AllParametersActivity extends BaseActivity{
	
	allParametersView drawView = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		drawView = new allParametersView(this);
		drawView.setBackgroundColor(Color.BLACK);
		// This drawable replaces the black colour set on the line above.
		drawView.setBackgroundResource(R.drawable.otto_background);
		setContentView(drawView);
		drawView.requestFocus();
	}
	
	@Override
	public void FrameDecoded() {
	drawView.invalidate();
	}
		
	
 }
