/*
 * Intake air temperature from one unsigned byte, shown in °C over -40 to 120.
 */
package com.caltatra.parameters;

public class Iat extends AbstractParameter {
	public Iat() {
		size = "UBYTE";
		color = "0 0 0";
		name = "Intake air temp";
		shortName = "iat";
		group = "main_group";
		longTick = 20;
		shortTick = 10;
		precision = 0;
		unit = "°C";
		SetMinValue(-40);
		SetMaxValue(120);
	}
	
	@Override
	public void CalculateValue() {
		// Subtracts 40, so raw 60 shows 20 and raw 0 shows -40.
		fValue = iValue-40;
	}
	
	
}
