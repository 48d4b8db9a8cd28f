/*
 * Boost PWM reading, one unsigned byte shown unchanged over 0 to 150; SetMaxValue makes limit 150.
 */
package com.caltatra.parameters;

public class BoostPwm extends AbstractParameter {
	public BoostPwm() {
		size = "UBYTE";
		color = "0 0 0";
		name = "Boost PWM";
		shortName = "boostPwm";
		group = "main_group";
		longTick = 10;
		shortTick = 0;
		precision = 0;
		unit = "--";
		SetMinValue(0);
		SetMaxValue(150);
	}
	
	@Override
	public void CalculateValue() {
		fValue = iValue;
	}
	
	
}
