/*
 * Single unsigned byte shown unchanged as a whole number, with range, limit and user range all 0
 * to 255.
 */
package com.caltatra.parameters;

public class BadOffset extends AbstractParameter {
	public BadOffset() {
		size = "UBYTE";
		color = "0 0 0";
		name = "Bad offset";
		shortName = "badOffset";
		group = "main_group";
		longTick = 10;
		shortTick = 1;
		precision = 0;
		unit = "--";
		SetMinValue(0);
		SetMaxValue(255);
	}
	
	@Override
	public void CalculateValue() {
		fValue = iValue;
	}	
}
