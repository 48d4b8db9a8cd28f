/*
 * Analog input reading from a two-byte count shown in volts with one fraction digit.
 */
package com.caltatra.parameters;

public class AnalogIn extends AbstractParameter {
	public AnalogIn() {
		size = "UWORD";
		color = "0 0 0";
		name = "Analog IN";
		shortName = "analogIn";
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
		// Scales a 0–1023 count to 0–5 V: 1023 gives 5.0 and 512 gives about 2.50.
		fValue = ((float)iValue*5/1023);
	}	
}
