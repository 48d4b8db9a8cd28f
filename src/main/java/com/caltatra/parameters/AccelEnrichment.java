/*
 * Acceleration enrichment reading, one unsigned byte shown unchanged with two fraction digits over
 * 0 to 255.
 */
package com.caltatra.parameters;

public class AccelEnrichment extends AbstractParameter {
	public AccelEnrichment() {
		size = "UBYTE";
		color = "0 0 0";
		name = "Accel enrichment";
		shortName = "accelEnrivhment";
		group = "main_group";
		longTick = 1;
		shortTick = (float) 0.2;
		precision = 2;
		unit = "--";
		SetMinValue(0);
		SetMaxValue(255);
	}
	
	/**
	 * Updates the peak only after fValue is set, because CheckPickValue formats fValue.
	 */
	@Override
	public void CalculateValue() {
		fValue = iValue;
		CheckPickValue();
	}
	
	
}
