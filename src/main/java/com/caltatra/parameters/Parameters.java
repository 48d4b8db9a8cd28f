/*
 * Holds the ordered list of gauge parameters, decodes incoming data frames into them, and keeps
 * which parameter ids are assigned to the portrait and landscape display slots. The constructor
 * seeds the slot lists. LoadParameters then fills the list, restores saved slot and per-parameter
 * settings from the "mdpar" preferences, clears values and computes each parameter's byte offset.
 * DecodeData reads each parameter from a frame buffer at that offset, so offsets must be computed
 * before any frame is decoded. Display code reads names, units and values by list index, and gets
 * placeholder text or zero for an index that has no parameter.
 */
package com.caltatra.parameters;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class Parameters {
	/**
	 * Counts decoded frames; DecodeData wraps it back to 0 after 99999.
	 */
	int framesCounter = 0;
	
	public boolean lock = false;	
	Application app = null;
	ArrayList<AbstractParameter> parameters = null;	
	
	/**
	 * Parameter indexes for the three portrait slots, the four landscape slots, and the six
	 * single-gauge landscape pages.
	 */
	ArrayList<Integer> PortraitThreeIds = new ArrayList<Integer>();
	ArrayList<Integer> LandscapeFourIds = new ArrayList<Integer>();
	ArrayList<Integer> LandscapeOneIds = new ArrayList<Integer>();
	/**
	 * Index into LandscapeOneIds of the page currently shown; SetLandscapeOne and
	 * GetLandscapeOneActive work on this slot.
	 */
	int LandscapeOneActiveDisplay = 0;
	int LandscapeDisplayCount = 4;
	
	int LandscapeTypeDisplay = 4;
	/**
	 * Total bytes of one frame, the sum of all parameter sizes, set by CalculateOffsets.
	 */
	int frameSize = 0;
	
	public ArrayList<AbstractParameter> GetParameters() {
		return parameters;
	}
	
	/**
	 * Linear search by shortName; returns the first match, or null when the name is null or no
	 * parameter has it.
	 */
	public AbstractParameter GetParameter(String _paramName) {
		for(int i = 0; i < parameters.size(); i++) {
			if(_paramName != null && _paramName.equals(parameters.get(i).shortName)) {
				return parameters.get(i);
			}
		}
		return null;
	}
	
	public Parameters(Application _app) {
		this.app = _app;
		parameters = new ArrayList<AbstractParameter>();
		
		// Each list is seeded with one entry per slot because LoadParametersPreferences only
		// replaces existing entries with set(), which would throw on an empty list.
		PortraitThreeIds.add( 0 );
		PortraitThreeIds.add( 1 );
		PortraitThreeIds.add( 2 );
		
		LandscapeFourIds.add( 0 );
		LandscapeFourIds.add( 1 );
		LandscapeFourIds.add( 2 );
		LandscapeFourIds.add( 3 );
		
		LandscapeOneIds.add( 0 );
		LandscapeOneIds.add( 1 );
		LandscapeOneIds.add( 2 );
		LandscapeOneIds.add( 3 );
		LandscapeOneIds.add( 4 );
		LandscapeOneIds.add( 5 );
		LandscapeOneActiveDisplay = 0;
		LandscapeDisplayCount = 4;
		
		LoadParameters();
	}
	
	public void LoadParameters() {
		// The switch value is the constant -1, so the default branch runs and FillForVersionDec
		// builds the list.
		switch( -1 ) {
			case 0:
				// LOAD APP VERSION 0
				FillForVersionDefault();
				break;
			
			default:
				FillForVersionDec();
				break;
		}
		
		// Offsets depend on the final list order and sizes, so they are computed only after the
		// list is filled.
		CalculateOffsets();
	}
	
	public void SetPortrait(int position, int idParameter) {
		PortraitThreeIds.set( position , idParameter );
	}
	
	public void SetLandscapeFour(int position, int idParameter) {
		LandscapeFourIds.set( position , idParameter );
	}
		
	public void SetLandscapeOne(int idParameter) {
		// Replaces the parameter on the currently active single-gauge page, not on a page the
		// caller chooses.
		LandscapeOneIds.set( LandscapeOneActiveDisplay , idParameter );
	}
	
	// GETTERS SETTERS
	public int GetPortrait(int position) {
		return PortraitThreeIds.get(position);
	}
	
	public int GetLadscapeType() {
		return LandscapeTypeDisplay;
	}

	public int GetLandscapeFour(int position) {
		return LandscapeFourIds.get(position);
	}
	
	public int GetLandscapeOneActive() {
		return LandscapeOneIds.get(LandscapeOneActiveDisplay);
	}

	public int GetLandscapeOne(int displayNumber) {
		return LandscapeOneIds.get(displayNumber);
	}
	
	public int GetLandscapeActiveDisplay() {
		return LandscapeOneActiveDisplay;
	}
	
	public void SetLandscapeActiveDisplay(int displayNumber) {
		LandscapeOneActiveDisplay = displayNumber;
	}
	
	public void SetLadscapeType(int _ladscapeType) {
		this.LandscapeTypeDisplay = _ladscapeType;
	}
	
	public int GetLandscapeSize() {
		return LandscapeOneIds.size();
	}
	
	
	// DATA FUNCTIONS
	public int GetFrameCount() {
		return this.framesCounter;
	}
	
	public void ClearParameters() {
		parameters.clear();
	}
	
	public String GetParameterName(int _id) {
		// Returns a dash placeholder instead of throwing when the index is out of range or the
		// entry is null; the getters below fall back the same way to "--", 0 or "0,0".
		return CheckParameterExists( _id ) ? parameters.get( _id ).name : "--------";
	}
	
	public String GetParameterUnit(int _id) {
		return CheckParameterExists( _id ) ? parameters.get( _id ).unit : "--";
	}
	
	public int GetParameterIValue(int _id) {
		return CheckParameterExists( _id ) ? parameters.get( _id ).iValue : 0;
	}
	
	public float GetParameterValue(int _id) {
		return CheckParameterExists( _id ) ? parameters.get( _id ).fValue : 0;
	}
	
	public String GetParameterValueString(int _id) {
		return CheckParameterExists( _id ) ? parameters.get( _id ).GetFValueString() : "0,0";
	}
	
	public int GetParameterMaxValue(int _id) {
		return CheckParameterExists( _id ) ? parameters.get( _id ).maxValue : 0;
	}
	
	public int GetParameterUserMaxValue(int _id) {
		return CheckParameterExists( _id ) ? parameters.get( _id ).userMaxValue : 0;
	}
	
	public int GetParameterUserMinValue(int _id) {
		return CheckParameterExists( _id ) ? parameters.get( _id ).userMinValue : 0;
	}
	
	public String GetParameterMaxPickString(int _id) {
		return CheckParameterExists( _id ) ? parameters.get( _id ).maxPickString : "0,0";
	}
	
	public void ResetMaxPick(int _id) {
		// Resets the peak to minValue and the peak text to "0,0" when precision exceeds 1,
		// otherwise "0".
		if( CheckParameterExists( _id ) ) {
			parameters.get( _id ).maxPickInt = parameters.get( _id ).minValue;
			if( parameters.get( _id ).precision > 1 ) {
				parameters.get( _id ).maxPickString = "0,0";
			} else {
				parameters.get( _id ).maxPickString = "0";
			}
		}
	}
	
	// UTILITY FUNCTIONS
	public boolean CheckIndex(int _id) {
		// True only for 0 to Size()-1; with the 14 parameters added by the fill methods, 13 passes
		// and 14 fails.
		return ( _id >= 0 && _id < parameters.size() );
	}
	
	public void SetLandscapeDisplayCount(int displayCount) {
		this.LandscapeDisplayCount = displayCount;
		// Persists only this one key and leaves the other saved settings as they are.
		SaveLandscapeDisplayCount();
	}
	
	public int GetLandscapeDisplayCount() {
		return this.LandscapeDisplayCount;
	}
	
	private boolean CheckParameterExists(int _id) {
		return ( this.CheckIndex( _id ) && parameters.get( _id ) != null );
	}
	
	// VERSION FILLER FUNCTIONS
	public void CalculateOffsets() {
		// Running byte position: each parameter starts where the previous one ended.
		int calculateOoffset = 0;
		for( int i = 0; i < parameters.size(); i++ ) {			
			parameters.get( i ).SetOffset( calculateOoffset );
			
			String dataSize = parameters.get( i ).GetSize();
			int parameterSize = 0;
			// UBYTE/SBYTE take 1 byte and UWORD/SWORD take 2; any other size takes 0 and shares
			// its offset with the next parameter. For example, a UWORD at offset 2 followed by a
			// UBYTE puts the UBYTE at 4 and the parameter after it at 5.
			if( dataSize == "UBYTE" || dataSize == "SBYTE" ) {
				parameterSize = 1;
			} else if( dataSize == "UWORD" || dataSize == "SWORD" ) {
				parameterSize = 2;
			}
			
			calculateOoffset += parameterSize;
		}
		// A frame ends where the last parameter's bytes end.
		frameSize = calculateOoffset;
	}
	
	public int GetFrameSize() {
		return frameSize;
	}
	
	/**
	 * Adds the parameters in the order their data appears in a frame; this order sets both the
	 * offsets and the ids stored in the slot lists, so reordering shifts both.
	 */
	public void FillForVersionDec() {
		parameters.add( new Inj() );
		parameters.add( new Rpm() );
		parameters.add( new Map() );
		parameters.add( new Speed() );
		parameters.add( new Tps() );
		parameters.add( new Iat() );
		parameters.add( new Clt() );
		parameters.add( new AnalogIn() );
		parameters.add( new AnalogOut() );
		parameters.add( new IgnModyfication() );
		parameters.add( new Ego() );
		parameters.add( new Afr() );
		parameters.add( new Uaku() );
		parameters.add( new FuelConsumption() );
		
		// Preferences are loaded after the list exists so that per-parameter user limits can be
		// matched by shortName; every value and peak is then reset.
		LoadParametersPreferences();
		ClearAllParameters();
	}
	
	/**
	 * Same list and steps as FillForVersionDec; LoadParameters only reaches it for a version value
	 * of 0.
	 */
	public void FillForVersionDefault() {
		parameters.add( new Inj() );
		parameters.add( new Rpm() );
		parameters.add( new Map() );
		parameters.add( new Speed() );
		parameters.add( new Tps() );
		parameters.add( new Iat() );
		parameters.add( new Clt() );
		parameters.add( new AnalogIn() );
		parameters.add( new AnalogOut() );
		parameters.add( new IgnModyfication() );
		parameters.add( new Ego() );
		parameters.add( new Afr() );
		parameters.add( new Uaku() );
		parameters.add( new FuelConsumption() );
		
		LoadParametersPreferences();
		ClearAllParameters();
	}
	
	// PARAMETERS FUNCTIONS
	public void ClearAllParameters() {
		// Sets each parameter's displayed value to its minimum and resets its peak through
		// ResetMaxPick.
		for( int i = 0; i < parameters.size(); i++ ) {
			parameters.get( i ).fValue = parameters.get( i ).minValue;
			this.ResetMaxPick( i );
		}
	}
	
	public void DecodeData( int[] readBuf ) {
		// an unknown size keeps the previous parameter's value
		int value = 0;
		
		// The counter runs from 1 to 99999 and then restarts at 0, so it stays within five digits.
		framesCounter++;
		if( framesCounter > 99999 ) {
			framesCounter = 0;
		}
		
		for( int i = 0; i < parameters.size(); i++ ) {
			String size = parameters.get( i ).GetSize();
			if( size == "UWORD" || size == "SWORD" ) {
				// Words are read big-endian, high byte at the offset and low byte after it: bytes
				// 0x01 and 0xF4 give 256 + 244 = 500. The buffer must hold at least GetFrameSize()
				// entries.
				value = ( readBuf[ parameters.get( i ).GetOffset() ] << 8 | readBuf[ parameters.get( i ).GetOffset() + 1 ] );
			} else if( size == "UBYTE" || size == "SBYTE" ) {
				value = readBuf[ parameters.get( i ).GetOffset() ];
			}
			
			// Each parameter stores the raw count, converts it with its own CalculateValue, then
			// updates its peak.
			parameters.get( i ).SetIValue( value );
			parameters.get( i ).CalculateValue();	
			parameters.get( i ).CheckPickValue();
		}
	}
	
	// SHARED PREFERENCES FUNCTIONS
	public void SaveParametersPreferences() {
		// All settings share the private "mdpar" preferences file.
		SharedPreferences sharedPref = this.app.getSharedPreferences("mdpar", Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = sharedPref.edit();
	    
	    editor.putInt("PortraitThreeIds0", PortraitThreeIds.get( 0 ));
	    editor.putInt("PortraitThreeIds1", PortraitThreeIds.get( 1 ));
	    editor.putInt("PortraitThreeIds2", PortraitThreeIds.get( 2 ));
	    
	    editor.putInt("LandscapeFourIds0", LandscapeFourIds.get( 0 ));
	    editor.putInt("LandscapeFourIds1", LandscapeFourIds.get( 1 ));
	    editor.putInt("LandscapeFourIds2", LandscapeFourIds.get( 2 ));
	    editor.putInt("LandscapeFourIds3", LandscapeFourIds.get( 3 ));
	    
	    
	    editor.putInt("LandscapeOneIds0", LandscapeOneIds.get( 0 ));
	    editor.putInt("LandscapeOneIds1", LandscapeOneIds.get( 1 ));
	    editor.putInt("LandscapeOneIds2", LandscapeOneIds.get( 2 ));
	    editor.putInt("LandscapeOneIds3", LandscapeOneIds.get( 3 ));
	    editor.putInt("LandscapeOneIds4", LandscapeOneIds.get( 4 ));
	    editor.putInt("LandscapeOneIds5", LandscapeOneIds.get( 5 ));
	    editor.putInt("LandscapeOneActiveDisplay", LandscapeOneActiveDisplay);
	    editor.putInt("LandscapeDisplayCount", this.LandscapeDisplayCount);
	    
	    // User min/max are keyed by shortName, such as "rpm_user_min", so two parameters with the
	    // same shortName share keys.
	    for( int i = 0; i < parameters.size(); i++ ) {
	    	AbstractParameter param = parameters.get( i );
	    	editor.putInt( param.shortName + "_user_min", param.GetUserMinValue() );
	    	editor.putInt( param.shortName + "_user_max", param.GetUserMaxValue() );
	    	
	    	// Only the parameter whose shortName is "afr" is cast to Afr, to store its 0 V and 5 V
	    	// calibration floats.
	    	if( param.shortName == "afr" ) {
	    		editor.putFloat( param.shortName + "_calib_0V", ((Afr)param).GetAfr0VCalib() );
	    		editor.putFloat( param.shortName + "_calib_5V", ((Afr)param).GetAfr5VCalib() );
	    	}
	    }
		
	    // commit() writes to storage synchronously on the calling thread.
	    editor.commit();
	}
	
	public void LoadParametersPreferences() {
		SharedPreferences sharedPref = this.app.getSharedPreferences("mdpar", Context.MODE_PRIVATE);
	    
	    // Defaults match the constructor's seeded ids, so on a first run the slots keep ids 0 to
	    // 2, 0 to 3 and 0 to 5.
	    PortraitThreeIds.set( 0, sharedPref.getInt("PortraitThreeIds0", 0) );
	    PortraitThreeIds.set( 1, sharedPref.getInt("PortraitThreeIds1", 1) );
	    PortraitThreeIds.set( 2, sharedPref.getInt("PortraitThreeIds2", 2) );
	    
	    LandscapeFourIds.set( 0, sharedPref.getInt("LandscapeFourIds0", 0) );
	    LandscapeFourIds.set( 1, sharedPref.getInt("LandscapeFourIds1", 1) );
	    LandscapeFourIds.set( 2, sharedPref.getInt("LandscapeFourIds2", 2) );
	    LandscapeFourIds.set( 3, sharedPref.getInt("LandscapeFourIds3", 3) );
	    
	    LandscapeOneIds.set( 0, sharedPref.getInt("LandscapeOneIds0", 0) );
	    LandscapeOneIds.set( 1, sharedPref.getInt("LandscapeOneIds1", 1) );
	    LandscapeOneIds.set( 2, sharedPref.getInt("LandscapeOneIds2", 2) );
	    LandscapeOneIds.set( 3, sharedPref.getInt("LandscapeOneIds3", 3) );
	    LandscapeOneIds.set( 4, sharedPref.getInt("LandscapeOneIds4", 4) );
	    LandscapeOneIds.set( 5, sharedPref.getInt("LandscapeOneIds5", 5) );
	    LandscapeOneActiveDisplay = sharedPref.getInt("LandscapeOneActiveDisplay", 0);
	    
	    LandscapeDisplayCount = sharedPref.getInt("LandscapeDisplayCount", 4);
	    
	    for( int i = 0; i < parameters.size(); i++ ) {
	    	AbstractParameter param = parameters.get( i );
	    	// A missing key falls back to the parameter's current user limit, so its constructor
	    	// values stay.
	    	param.SetUserMinValue( sharedPref.getInt(param.shortName + "_user_min", param.GetUserMinValue() ) );
	    	param.SetUserMaxValue( sharedPref.getInt(param.shortName + "_user_max", param.GetUserMaxValue() ) );
	    	
	    	if( param.shortName == "afr" ) {
	    		((Afr)param).SetAfr0VCalib( sharedPref.getFloat( param.shortName + "_calib_0V", ((Afr)param).GetAfr0VCalib() ) );
	    		((Afr)param).SetAfr5VCalib( sharedPref.getFloat( param.shortName + "_calib_5V", ((Afr)param).GetAfr5VCalib() ) );
	    	}
	    }
	}
	
	public void SaveLandscapeDisplayCount() {
		SharedPreferences sharedPref = this.app.getSharedPreferences("mdpar", Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = sharedPref.edit();    
	    editor.putInt("LandscapeDisplayCount", this.LandscapeDisplayCount);
		
	    editor.commit();
	}

	public int Size() {
		return parameters.size();
	}

}
