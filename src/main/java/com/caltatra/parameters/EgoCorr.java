/*
 * Signed one-byte correction shown unchanged as whole numbers over -128 to 128, with ticks every
 * 16 and 8.
 */
package com.caltatra.parameters;

public class EgoCorr extends AbstractParameter {
	public EgoCorr() {
		size = "BYTE";
		color = "0 0 0";
		name = "EGO fuel correction";
		shortName = "egoCorr";
		group = "main_group";
		longTick = 16;
		shortTick = 8;
		precision = 0;
		unit = "--";
		SetMinValue(-128);
		SetMaxValue(128);
	}
	
	@Override
	public void CalculateValue() {
		fValue = iValue;
	}
	
	
}
