/*
 * Lets the user calibrate the AFR parameter's 0 V and 5 V readings with two seek bars, storing
 * each value in the shared parameter list and saving preferences when a drag ends. SeekBar
 * progress starts at zero, so each bar is shifted by the parameter's minimum integer range, and
 * the integer shown is divided by 100. SetNewParameterData must run after the views are looked up
 * and before the listeners can fire.
 */
package com.caltatra.multidisplay;

import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.multidisplay.R;
import com.caltatra.parameters.Afr;
import com.caltatra.parameters.Parameters;

public class ConfigurationActivity extends BaseActivity {

	private Parameters paramList;
	private Afr afrParam;
	/**
	 * Minimum of each calibration integer range, added to bar progress to get the stored value.
	 * Example: minimum 1000 and progress 470 give 1470, shown as 14.7.
	 */
	private int afr0vCalibBarOffset = 0;
	private int afr5vCalibBarOffset = 0;


	
	 SeekBar afr0vCalibBar = null;
	 SeekBar afr5vCalibBar = null;
	 TextView afr0vCalibText = null;
	 TextView afr5vCalibText = null;
	 /**
	  * Last value picked on each bar, written to the parameter only when the touch ends.
	  */
	 int actualAfr0VCalibInt = 0;
	 int actualAfr5VCalibInt = 0;
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_configuration);
		paramList = ((MyApplication) this.getApplication()).GetParameters();

		afrParam = (Afr) paramList.GetParameter("afr");
		
		// Without an "afr" parameter the layout is shown but no bar is wired.
		if (afrParam != null){
		afr0vCalibBar = (SeekBar)findViewById(R.id.afr0vCalibBar);
		afr5vCalibBar = (SeekBar)findViewById(R.id.afr5vCalibBar);
		afr0vCalibText = (TextView)findViewById(R.id.afr0vCalibText);
		afr5vCalibText = (TextView)findViewById(R.id.afr5vCalibText);
	
		SetNewParameterData();
		
		afr0vCalibBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				afrParam.SetAfr0VCalibInt(actualAfr0VCalibInt);
				// Saves once per finished touch, not on every progress step.
				paramList.SaveParametersPreferences();
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					actualAfr0VCalibInt = afr0vCalibBarOffset + progress; 
					afr0vCalibText.setText(String.valueOf(actualAfr0VCalibInt/100f));
			}
		});

		afr5vCalibBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				afrParam.SetAfr5VCalibInt(actualAfr5VCalibInt);
				paramList.SaveParametersPreferences();
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				actualAfr5VCalibInt = afr5vCalibBarOffset + progress;
				afr5vCalibText.setText(String.valueOf(actualAfr5VCalibInt/100f));
			}
		});
		}

	}
	
	public void SetNewParameterData(){
		afr0vCalibBarOffset = afrParam.GetMinAfr0VCalibIntRange();
		afr5vCalibBarOffset = afrParam.GetMinAfr5VCalibIntRange();

		// The bar maximum is the width of the range, so progress 0..max maps onto min..max.
		afr0vCalibBar.setMax(afrParam.GetMaxAfr0VCalibIntRange()-afr0vCalibBarOffset);
		afr5vCalibBar.setMax(afrParam.GetMaxAfr5VCalibIntRange()-afr5vCalibBarOffset);
		
		// A touch that ends without moving a bar stores the value it already has.
		actualAfr0VCalibInt = afrParam.GetAfr0VCalibInt();
		actualAfr5VCalibInt = afrParam.GetAfr5VCalibInt();
		
		afr0vCalibBar.setProgress(actualAfr0VCalibInt-afr0vCalibBarOffset);
		afr5vCalibBar.setProgress(actualAfr5VCalibInt-afr5vCalibBarOffset);
		
		afr0vCalibText.setText(String.valueOf(afrParam.GetAfr0VCalib()));
		afr5vCalibText.setText(String.valueOf(afrParam.GetAfr5VCalib()));
		
		afr0vCalibBar.invalidate();
		afr5vCalibBar.invalidate();
	}
	
}
