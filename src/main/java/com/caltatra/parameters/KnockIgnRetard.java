/*
 * Two-byte unsigned value shown unchanged, labelled rpm_name with unit RPM.
 */
package com.caltatra.parameters;

public class KnockIgnRetard extends AbstractParameter {
	public KnockIgnRetard() {
		size = "UWORD";
		limit = 10000;
		color = "0 0 0";
		name = "rpm_name";
		shortName = "RPM";
		group = "main_group";
		longTick = 1000;
		shortTick = 200;
		precision = 0;
		unit = "RPM";
		// SetMaxValue below sets limit to 10000 again, the same value assigned above.
		SetMinValue(0);
		SetMaxValue(10000);
	}
	
	@Override
	public void CalculateValue() {
		fValue = iValue;
	}
	
	
}
