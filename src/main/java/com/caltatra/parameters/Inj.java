/*
 * Injection time from a two-byte count, shown in milliseconds with one fraction digit.
 */
package com.caltatra.parameters;

public class Inj extends AbstractParameter {
	public Inj() {
		size = "UWORD";
		color = "0 0 0";
		name = "Injection time";
		shortName = "inj";
		group = "main_group";
		longTick = 1;
		shortTick = 0;
		precision = 1;
		unit = "ms";
		SetMinValue(0);
		SetMaxValue(25);
	}
	
	@Override
	public void CalculateValue() {
		// 250 counts per millisecond: 1000 gives 4.0 and 125 gives 0.5.
		fValue = (float)iValue/(float)250;
	}	
}
