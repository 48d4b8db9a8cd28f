/*
 * Boost target reading, two-byte unsigned, shown unchanged over 0 to 150; SetMaxValue makes limit
 * 150 as well.
 */
package com.caltatra.parameters;

public class BoostTarget extends AbstractParameter {
	public BoostTarget() {
		size = "UWORD";
		color = "0 0 0";
		name = "Boost target";
		shortName = "boostTarget";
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
