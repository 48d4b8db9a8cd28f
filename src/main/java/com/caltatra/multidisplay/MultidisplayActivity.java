/*
 * Shows one multidisplayView full screen, with the screen kept on, and redraws it whenever the
 * frame-decoded or receive-failure callback inherited from BaseActivity fires. The view gets the
 * display size on every resume and configuration change, so its layout follows the current
 * orientation. The options menu sets the view to one or four displays, but its first two items are
 * disabled in portrait. A parameter picked in DisplayConfigActivity comes back through
 * onActivityResult and is passed to the view.
 */
package com.caltatra.multidisplay;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import com.example.multidisplay.R;

public class MultidisplayActivity extends BaseActivity 
{	    
	/**
	 * Created only in onCreate; every other method dereferences it, so they all rely on onCreate
	 * having run first.
	 */
	multidisplayView	drawView = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which is why this comes before
		// the view is attached.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); 
		
		drawView = new multidisplayView( this );
		
		drawView.setBackgroundColor( Color.BLACK );
        setContentView( drawView );
		drawView.requestFocus();
	}
	
	@Override 
	public boolean onPrepareOptionsMenu(Menu menu) 
	{	        
	    // Runs each time the menu is about to show, so the enabled state tracks rotation. Items
	    // are taken by position, so the inflated menu must have at least two items.
	    int orientation = getResources().getConfiguration().orientation;
	    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
	        menu.getItem(0).setEnabled(false);
	        menu.getItem(1).setEnabled(false);
	    } else {
	        menu.getItem(0).setEnabled(true);
	        menu.getItem(1).setEnabled(true);
	    }
	    return true;
	}

	@Override
	public synchronized void onResume()
	{
		super.onResume();
		
		// The size is read again here because it may have changed while the activity was paused.
		SetLayoutDimensions();
	}


	@Override 
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
		SetLayoutDimensions();
	}
	

	public void RunParametersPopupMenu( int param_id )
	{
		Intent i = new Intent( this, DisplayConfigActivity.class );
		i.putExtra("parameter",param_id);
		// Request code 113 is matched in onActivityResult, which reads the chosen id from the
		// "parameter_id" extra.
		startActivityForResult( i, 113 );
	}
	
	private void SetLayoutDimensions()
	{
		DisplayMetrics metrics = new DisplayMetrics();
        // Sizes come from the default display, not from the view. For example, a 1920x1080 screen
        // in landscape gives 1920 and 1080, and the two swap after rotating to portrait.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int windowWidth = metrics.widthPixels;
        int windowHeight = metrics.heightPixels;
        
        drawView.SetClientDimensions( windowWidth, windowHeight );
	}
	
	@Override
	public void FrameDecoded()
	{
		drawView.invalidate();
	}
	
	@Override
	public void FeilureReceive()
	{
		drawView.invalidate();
	}
	
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.display_landscape, menu);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        switch (item.getItemId()) {
        case R.id.display_one:            	
            // Changing the count alone draws nothing, so invalidate forces a redraw with the new
            // layout.
            drawView.SetDisplaysCount(1);
        	drawView.invalidate();
        	ret = true;
        	break;
        case R.id.display_four:
        	drawView.SetDisplaysCount(4);
        	drawView.invalidate();
        	ret = true;
            break;
        default:
            ret = super.onOptionsItemSelected(item);
            break;
        }
        return ret;
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) 
    {
        // The result code is ignored. A return without data, such as a cancel, is skipped by the
        // null check, and a missing extra passes -1 to the view.
        switch (requestCode) 
        {
        	case 111:            	
                if (data != null) 
                {
                	drawView.SelectedParameterToDisplay( data.getIntExtra("parameter_id", -1 ) );
                }
            	break;
        	case 113:
        		if (data != null)
        		{
        			drawView.SelectedParameterToDisplay( data.getIntExtra("parameter_id", -1 ) );
        		}
        		break;
        
        }
    }
}
