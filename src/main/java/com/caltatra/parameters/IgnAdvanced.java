/*
 * Ignition advance from a two-byte count, shown in degrees with one fraction digit.
 */
package com.caltatra.parameters;

public class IgnAdvanced extends AbstractParameter {
	public IgnAdvanced() {
		size = "UWORD";
		color = "0 0 0";
		name = "Ignition advance";
		shortName = "ignAdvanced";
		group = "main_group";
		longTick = 10;
		shortTick = 5;
		precision = 1;
		unit = "°";
		SetMinValue(-10);
		SetMaxValue(50);
	}
	
	@Override
	public void CalculateValue() {
		// Five counts per degree: 73 gives 14.6 and 250 gives 50.0.
		fValue = (float)iValue/5;
	}
}
