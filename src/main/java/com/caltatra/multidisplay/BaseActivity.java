/*
 * Base for the app's screens: keeps the screen on and registers the resumed activity with the
 * application, clearing it on pause, so frame callbacks reach the screen in front. Subclasses
 * override the empty hooks.
 */
package com.caltatra.multidisplay;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

public class BaseActivity extends Activity{
	
	protected MyApplication myApplication = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		myApplication = (MyApplication) this.getApplication();
		// No screen is registered until onResume runs.
		myApplication.setActiveActivity(null);
	}
	
	public synchronized void onResume() {
		super.onResume();
		myApplication.setActiveActivity(this);
	}
	
	public synchronized void onPause() {
		super.onPause();
		myApplication.setActiveActivity(null);
	}

	public void FrameDecoded() {}
	public void FeilureReceive() {}
}
