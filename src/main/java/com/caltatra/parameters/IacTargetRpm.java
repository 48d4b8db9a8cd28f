/*
 * Two-byte unsigned value shown unchanged, with name rpm_name, unit RPM, range and limit 0 to
 * 10000.
 */
package com.caltatra.parameters;

public class IacTargetRpm extends AbstractParameter {
	public IacTargetRpm() {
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
		SetMaxValue(10000);
	}
	
	@Override
	public void CalculateValue() {
		fValue = iValue;
	}
	
	
}
