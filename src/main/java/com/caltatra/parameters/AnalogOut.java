/*
 * Analog output reading from one unsigned byte shown in volts with one fraction digit.
 */
package com.caltatra.parameters;

public class AnalogOut extends AbstractParameter {
	public AnalogOut() {
		size = "UBYTE";
		color = "0 0 0";
		name = "Analog OUT";
		shortName = "analogOut";
		group = "main_group";
		longTick = 1;
		shortTick = 0;
		precision = 1;
		unit = "V";
		SetMinValue(0);
		SetMaxValue(5);
	}
	
	@Override
	public void CalculateValue() {
		// Scales 0–255 to 0–5 V: 255 gives 5.0 and 51 gives 1.0.
		fValue = ((float)iValue*5/255);
	}	
}
