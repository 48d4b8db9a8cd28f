/*
 * Exhaust gas temperature, two-byte unsigned, shown unchanged in °C over 0 to 1100.
 */
package com.caltatra.parameters;

public class Egt extends AbstractParameter {
	public Egt() {
		size = "UWORD";
		color = "0 0 0";
		name = "Exhoust gas temp";
		shortName = "ego";
		group = "main_group";
		longTick = 100;
		shortTick = 50;
		precision = 0;
		unit = "°C";
		SetMinValue(0);
		SetMaxValue(1100);
	}
	
	@Override
	public void CalculateValue() {
		fValue = iValue;
	}
	
	
}
