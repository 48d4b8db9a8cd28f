/*
 * Two-byte unsigned value shown unchanged, labelled rpm_name with unit RPM.
 */
package com.caltatra.parameters;

public class DwellTimeM extends AbstractParameter {
	public DwellTimeM() {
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
		// SetMaxValue below replaces the limit of 10000 above, so limit ends at 255.
		SetMinValue(0);
		SetMaxValue(255);
	}
	
	@Override
	public void CalculateValue() {
		fValue = iValue;
	}
	
	
}
