/*
 * Battery voltage from one unsigned byte, shown in volts with one fraction digit over 7 to 20.
 */
package com.caltatra.parameters;

public class Batt extends AbstractParameter {
	public Batt() {
		size = "UBYTE";
		color = "0 0 0";
		name = "batt_name";
		shortName = "BATT";
		group = "main_group";
		longTick = 1;
		shortTick = 0;
		precision = 1;
		unit = "V";
		SetMinValue(7);
		SetMaxValue(20);
	}
	
	@Override
	public void CalculateValue() {
		// 12.8 raw counts per volt: 128 gives 10.0 and 179 gives about 13.98.
		fValue = ((float)iValue/12.8f);
	}
	
	
}
