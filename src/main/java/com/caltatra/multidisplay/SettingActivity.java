/*
 * Settings screen whose Connect and Close methods take a View, the signature that layout onClick
 * handlers need. Connect opens StartConnectionActivity, and Close finishes this screen.
 */
package com.caltatra.multidisplay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.example.multidisplay.R;

public class SettingActivity extends BaseActivity 
{
	Button connectButton = null ;
	Button exitButton = null ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_settings );
		connectButton = (Button)findViewById(R.id.connect_button);
		
	}
	
	public void Connect( View root )
	{
		StartConnectActivity();
	}
	
	public void Close( View root )
	{
		finish();
	}
	
	void StartConnectActivity()
	{
		
		Intent intent = new Intent( this, StartConnectionActivity.class );
		startActivity( intent );
	}


	@Override
	public synchronized void onResume()
	{
		super.onResume();
	}
}
