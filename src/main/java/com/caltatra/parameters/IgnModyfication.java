/*
 * Signed ignition change shown as whole numbers over -128 to 127.
 */
package com.caltatra.parameters;

public class IgnModyfication extends AbstractParameter {
	public IgnModyfication() {
		size = "SBYTE";
		color = "0 0 0";
		name = "Ignition modyfication";
		shortName = "ignModyfication";
		group = "main_group";
		// The setter calls below assign these two again and also set the user range and limit.
		minValue = -128;	//bo signed
		maxValue = 127;
		longTick = 10;
		shortTick = 5;
		precision = 0;
		unit = "--";
		SetMinValue(-128);
		SetMaxValue(127);
	}
	
	@Override
	public void CalculateValue() {
		// Raw 0 shows -128, raw 128 shows 0 and raw 255 shows 127.
		fValue = iValue-128;	//bo signed
	}	
}
