/*
 * Holds one gauge reading as a raw integer together with its display settings: label, size code,
 * ranges, tick spacing, unit and decimal precision. Subclasses assign these fields in their
 * constructors and override CalculateValue to turn the raw iValue into the display value fValue. A
 * caller stores a reading with SetIValue, which also counts frames, then calls CalculateValue,
 * then reads fValue as a float or as formatted text. CheckPickValue keeps the highest raw value
 * seen and the text of the fValue at that moment. ResetParameter clears this peak again.
 */
package com.caltatra.parameters;

import android.util.Log;

import java.text.NumberFormat;

public class AbstractParameter {
	protected String size = "BYTE";
	protected int limit = 255;
	protected String color = "0 0 0";
	protected String name = "Parameter name";
	protected String shortName = "Parameter short name";
	protected String group = "Default group";
	protected int minValue = 0;
	protected int maxValue = 255;
	protected float longTick = 10;
	protected float shortTick = 1;
	protected int precision = 0;
	protected String unit = "unit";
	protected String userInterface = "value";
	protected int offset = 0;
	/**
	 * Fields initialise in textual order, so these three start from minValue as it is here (0); a
	 * subclass constructor that later changes minValue does not move them until ResetParameter
	 * runs.
	 */
	protected float fValue = minValue;
	protected int iValue = minValue;
	protected int maxPickInt = minValue;
	/**
	 * One formatter shared by both formatting methods, so each sets the fraction digits again
	 * right before formatting; it uses the default locale's separators.
	 */
	NumberFormat nf = NumberFormat.getInstance();
	protected String maxPickString = "0";
	private static final String TAG = "Parameters";
	protected boolean useUserValue = false;
	protected int userMinValue = minValue;
	protected int userMaxValue = maxValue;
	protected int frameCounter = 0;

	public AbstractParameter() {
		Log.d(TAG, "Utworzy\u0142em parametr");
	}

	/**
	 * The cast truncates toward zero, so 6.9 becomes 6 and -0.5 becomes 0; the user minimum
	 * follows the new minimum.
	 */
	public void SetMinValue(float _minValue) {
		minValue = (int) _minValue;
		userMinValue = minValue;
	}

	public void ResetParameter() {
		fValue = minValue;
		iValue = minValue;
		maxPickInt = minValue;
		maxPickString = "0";
	}

	/**
	 * Also resets userMaxValue and limit, so a limit assigned before this call is replaced; call
	 * SetMaxLimitValue afterwards to keep a different one.
	 */
	public void SetMaxValue(float _maxValue) {
		maxValue = (int) _maxValue;
		userMaxValue = maxValue;
		limit = maxValue;
	}

	public void SetMaxLimitValue(int _maxLimitValue) {
		limit = _maxLimitValue;
	}

	public void SetUseUserValue(boolean _use) {
		useUserValue = _use;
	}

	public void SetUserMinValue(int _userMinValue) {
		userMinValue = _userMinValue;
	}

	public void SetUserMaxValue(int _userMaxValue) {
		userMaxValue = _userMaxValue;
	}

	public void SetOffset(int _offset) {
		offset = _offset;
	}

	public int GetOffset() {
		return offset;
	}

	public boolean IsUseUserValue() {
		return useUserValue;
	}

	public String GetShortName() {
		return shortName;
	}

	public void SetIValue(int _value) {
		iValue = _value;
		frameCounter++;
	}

	/**
	 * Compares raw iValue but formats fValue, so call it after CalculateValue; e.g. maxPickInt 0
	 * and iValue 12 store 12 and the text of the current fValue.
	 */
	public void CheckPickValue() {
		if (iValue > maxPickInt) {
			maxPickInt = iValue;
			nf.setMaximumFractionDigits(precision);
			nf.setMinimumFractionDigits(precision);
			maxPickString = nf.format(fValue);
		}
	}

	public int GetIValue() {
		return iValue;
	}

	public int GetFrameCounter() {
		return frameCounter;
	}

	/**
	 * Default conversion divides by 0.3333, so a raw 3 gives about 9.0009.
	 */
	public void CalculateValue() {
		fValue = iValue / (float) 0.3333;
	}

	public float GetFValue() {
		return fValue;
	}

	/**
	 * Exactly precision fraction digits are shown, padding with zeros; precision 2 and fValue 3
	 * give "3.00" where the locale uses a dot.
	 */
	public String GetFValueString() {
		nf.setMaximumFractionDigits(precision);
		nf.setMinimumFractionDigits(precision);
		return nf.format(fValue);
	}

	public int GetMinValue() {
		return minValue;
	}

	public int GetMaxValue() {
		return maxValue;
	}

	public int GetUserMaxValue() {
		return userMaxValue;
	}

	public int GetUserMinValue() {
		return userMinValue;
	}

	public String GetFMaxPickString() {
		return maxPickString;
	}

	public String GetSize() {
		return size;
	}

	public String GetName() {
		return name;
	}

	public String GetUnit() {
		return unit;
	}
}
