/*
 * Air temperature correction reading, one unsigned byte shown with one fraction digit; min and max
 * setters give both the full range and the user range as -40 to 0.
 */
package com.caltatra.parameters;

public class AirTempCorrection extends AbstractParameter {
	public AirTempCorrection() {
		size = "UBYTE";
		color = "0 0 0";
		name = "Air temp correction";
		shortName = "airTempCorrection";
		group = "main_group";
		longTick = 10;
		shortTick = 2;
		precision = 1;
		unit = "--";
		SetMinValue(-40);
		SetMaxValue(0);
	}
	
	@Override
	public void CalculateValue() {
		// Offset by 40: raw 0 shows -40, and raw 40 shows 0.
		fValue = iValue-40;
	}
	
	
}
