package com.caltatra.multidisplay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.multidisplay.R;

/**
 * The launcher screen: one button for each of the app's screens.
 */
public class MainActivity extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}

	/**
	 * The View arguments fit the signature of an android:onClick handler.
	 */
	public void OpenMultidisplay( View root )
	{
		startActivity( new Intent( this, MultidisplayActivity.class ) );
	}

	public void OpenConfigurator( View root )
	{
		startActivity( new Intent( this, ConfigurationActivity.class ) );
	}

	public void OpenAllParameters( View root )
	{
		startActivity( new Intent( this, AllParametersActivity.class ) );
	}

	public void OpenSettings( View root )
	{
		startActivity( new Intent( this, SettingActivity.class ) );
	}
}
