/*
 * Edits the user minimum and maximum of one parameter, chosen from a spinner of all parameters,
 * and the number of displays used in landscape. The starting index comes from the "parameter"
 * intent extra; picking another in the spinner reloads the bars and returns its index as
 * "parameter_id". Bars start at zero, so values are shifted by offset, the negated parameter
 * minimum, and the slideBarOff flag keeps listeners from writing or saving while the bars are
 * repositioned.
 */
package com.caltatra.multidisplay;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.multidisplay.R;
import com.caltatra.parameters.AbstractParameter;
import com.caltatra.parameters.Parameters;

import java.util.ArrayList;

public class DisplayConfigActivity extends BaseActivity {
	private static final String TAG = "MultidisplayActivity";
	private static final boolean D = true;
	
		public Parameters paramList;
		ArrayList<AbstractParameter> params;
		/**
		 * Filled with 0..n-1 by FillSpinner, so spinner position equals list index.
		 */
		int parametersIndex[] = null;
		int selectedParam = -1;
		protected AbstractParameter actualParameter = null;
		/**
		 * True only while SetNewParameterData runs from the spinner, so programmatic bar moves
		 * don't write user limits or save.
		 */
		boolean slideBarOff = false;
		int range = 0;
		/**
		 * Progress minus offset gives the value. Example: min -20 and max 80 give offset 20 and
		 * range 100, and progress 35 means 15.
		 */
		int offset = 0;
		SeekBar userMinBar = null;
		SeekBar userMaxBar = null;
		SeekBar displayLandscapeCountBar = null;
		TextView userMinText = null;
		TextView userMaxText = null;
		TextView displayLandscapeCountText = null;
		/**
		 * Either 1 or 4; stored through SetLandscapeDisplayCount when the count bar's touch ends.
		 */
		int settingDisplayCount;
		
	

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(D) Log.d(TAG, "Tworzę Display Config Activity");
		
		setContentView(R.layout.activity_display_config);
		paramList = ((MyApplication) this.getApplication()).GetParameters();
		params = paramList.GetParameters();		
		selectedParam = this.getIntent().getIntExtra("parameter", -1);
		// The extra must be a valid index; its default of -1 makes get throw.
		actualParameter = params.get(selectedParam);
		
		FillSpinner();
		
		userMinBar = (SeekBar)findViewById(R.id.userMinBar);
		userMaxBar = (SeekBar)findViewById(R.id.userMaxBar);
		displayLandscapeCountBar = (SeekBar)findViewById(R.id.displayLandscapeCountBar);
		userMinText = (TextView)findViewById(R.id.userMinText);
		userMaxText = (TextView)findViewById(R.id.userMaxText);
		displayLandscapeCountText = (TextView)findViewById(R.id.displayLandscapeCountText);
		
		// Runs before the listeners are attached, so these first setProgress calls write nothing.
		SetNewParameterData();
		
		userMinBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				if (slideBarOff == false) { 
					paramList.SaveParametersPreferences();
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (slideBarOff == false) {
					userMinText.setText(String.valueOf(progress-offset));
					actualParameter.SetUserMinValue((progress-offset));
					// Keeps min from passing max: the bar is pushed back to the max and this
					// listener runs again with that value, so min ends equal to max. Example:
					// offset 20, max 50, progress 75 means 55, so the bar is set to 70.
					if ((progress-offset) >= actualParameter.GetUserMaxValue()) {
						userMinBar.setProgress(actualParameter.GetUserMaxValue()+offset);
					}
				}
			}
		});

		userMaxBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				if (slideBarOff == false) { 
					paramList.SaveParametersPreferences();
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (slideBarOff == false) {
					userMaxText.setText(String.valueOf(progress-offset));
					actualParameter.SetUserMaxValue((progress-offset));
					// Mirror of the min check: a max falling to the min is raised back to it.
					if ((progress-offset) <= actualParameter.GetUserMinValue()) {
						userMaxBar.setProgress(actualParameter.GetUserMinValue()+offset);
					}
				}
			}
		});
		
		displayLandscapeCountBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Stores the snapped count when the touch ends; unlike the limit bars this one
				// ignores slideBarOff.
				paramList.SetLandscapeDisplayCount(settingDisplayCount);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// The 0..100 bar snaps to two choices: progress 0..50 means one display, 51..100
				// means four.
				if (progress <= 50) {
					settingDisplayCount =  1;
					displayLandscapeCountText.setText("1");
				} else {
					settingDisplayCount = 4;
					displayLandscapeCountText.setText("4");
				}
			}
		});
		
	}
	
	public void SetNewParameterData(){
		if(D) Log.d(TAG, "Wybrany parametr w SetNewParameterData: "+actualParameter.GetName());
		if(D) Log.d(TAG, "Min w SetNewParameterData: "+actualParameter.GetUserMinValue());
		if(D) Log.d(TAG, "Max w SetNewParameterData: "+actualParameter.GetUserMaxValue());
		
		// Shifts so the parameter minimum maps to progress 0; range, max minus min, becomes the
		// bar maximum.
		offset = (0-actualParameter.GetMinValue());
		range = actualParameter.GetMaxValue()+offset;
		
		if(D) Log.d(TAG, "offset w SetNewParameterData: "+offset);
		if(D) Log.d(TAG, "range w SetNewParameterData: "+range);

		userMinBar.setMax(range);
		userMaxBar.setMax(range);
		displayLandscapeCountBar.setMax(100);
		userMinBar.setProgress(actualParameter.GetUserMinValue()+offset);
		userMaxBar.setProgress(actualParameter.GetUserMaxValue()+offset);
		// Any stored count other than 1 is shown as 4. A touch that ends without moving the bar
		// stores the count shown.
		if (paramList.GetLandscapeDisplayCount() == 1) {
			settingDisplayCount = 1;
			displayLandscapeCountBar.setProgress(0);
			displayLandscapeCountText.setText("1");
		} else {
			settingDisplayCount = 4;
			displayLandscapeCountBar.setProgress(100);
			displayLandscapeCountText.setText("4");
		}
		userMinText.setText(String.valueOf(actualParameter.GetUserMinValue()));
		userMaxText.setText(String.valueOf(actualParameter.GetUserMaxValue()));
		userMinBar.postInvalidate();
		userMaxBar.postInvalidate();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	private void FillSpinner() {
		parametersIndex = new int[params.size()];
		final String parametersName[] = new String[params.size()];
		for (int i=0; i<params.size(); i++) {
			parametersName[i] = params.get(i).GetName();
			parametersIndex[i] = i; 
		}
			
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.select_parameter_item_view, parametersName);
		Spinner s = (Spinner) findViewById(R.id.parameters_spinner);
		s.setAdapter(adapter);
		s.setSelection(selectedParam);

		s.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				
				// Position read from the spinner indexes params directly, since names were added
				// in list order.
				int select = parent.getSelectedItemPosition();
				actualParameter = params.get(select);
				selectedParam = select;
				// Without this, setMax and setProgress in SetNewParameterData would fire the
				// listeners, writing interim bar positions into the new parameter's limits and
				// saving them.
				slideBarOff = true;
				SetNewParameterData();
				slideBarOff = false;
				if(D) Log.d(TAG, "Wybrany parametr: "+actualParameter.GetName());
				Intent output = new Intent();
				output.putExtra("parameter_id", select);
				setResult(RESULT_OK, output);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}


}
