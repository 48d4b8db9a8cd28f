/*
 * Two-byte unsigned value shown unchanged, with name rpm_name, unit RPM, range and limit 0 to 255.
 */
package com.caltatra.parameters;

public class KnockLevel extends AbstractParameter {
	public KnockLevel() {
		size = "UWORD";
		color = "0 0 0";
		name = "rpm_name";
		shortName = "RPM";
		group = "main_group";
		longTick = 1000;
		shortTick = 200;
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
