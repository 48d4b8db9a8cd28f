/*
 * One unsigned byte shown unchanged as a whole number over 0 to 255, with ticks every 15 and 5.
 */
package com.caltatra.parameters;

public class Debug28 extends AbstractParameter {
	public Debug28() {
		size = "UBYTE";
		color = "0 0 0";
		name = "debug28";
		shortName = "dbg28";
		group = "main_group";
		longTick = 15;
		shortTick = 5;
		precision = 0;
		unit = "RPM";
		SetMinValue(0);
		SetMaxValue(255);
	}
	
	@Override
	public void CalculateValue() {
		fValue = iValue;
	}
	
	
}
