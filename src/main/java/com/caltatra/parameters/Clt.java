/*
 * Coolant temperature from one unsigned byte, shown in °C over -40 to 120.
 */
package com.caltatra.parameters;

public class Clt extends AbstractParameter {
	public Clt() {
		size = "UBYTE";
		color = "0 0 0";
		name = "Coolant temp";
		shortName = "clt";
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
		// Subtracts 40, so raw 0 shows -40 and raw 130 shows 90.
		fValue = iValue-40;
	}
	
	
}
