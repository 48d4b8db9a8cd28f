/*
 * Duty cycle in percent, two-byte unsigned, shown unchanged as whole numbers with range and limit
 * 0 to 100.
 */
package com.caltatra.parameters;

public class Dc extends AbstractParameter {
	public Dc() {
		size = "UWORD";
		color = "0 0 0";
		name = "Duty cycle";
		shortName = "dc";
		group = "main_group";
		longTick = 10;
		shortTick = 5;
		precision = 0;
		unit = "%";
		SetMinValue(0);
		SetMaxValue(100);
	}
	
	@Override
	public void CalculateValue() {
		fValue = iValue;
	}
	
	
}
