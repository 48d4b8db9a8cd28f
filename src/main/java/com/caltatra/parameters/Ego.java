/*
 * Lambda sensor voltage from one unsigned byte, shown in volts with one fraction digit.
 */
package com.caltatra.parameters;

public class Ego extends AbstractParameter {
	public Ego() {
		size = "UBYTE";
		color = "0 0 0";
		name = "Lambda voltage";
		shortName = "ego";
		group = "main_group";
		longTick = 1;
		shortTick = 1;
		precision = 1;
		unit = "V";
		SetMinValue(0);
		SetMaxValue(5);
		// Must follow SetMaxValue, which would reset the user maximum back to 5.
		SetUserMaxValue(1);
	}
	
	@Override
	public void CalculateValue() {
		// 42.5 counts per volt: 85 gives 2.0 and 212 gives about 4.99.
		fValue = (float)iValue/(float)42.5;
	}
	
	
}
