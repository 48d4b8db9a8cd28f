/*
 * Fuel consumption from a two-byte count, shown in litres per hour with one fraction digit.
 */
package com.caltatra.parameters;

public class FuelConsumption extends AbstractParameter {
	public FuelConsumption() {
		size = "UWORD";
		color = "0 0 0";
		name = "Fuel consumption";
		shortName = "fuelConsumption";
		group = "main_group";
		longTick = 20;
		shortTick = 10;
		precision = 1;
		unit = "l/h";
		SetMinValue(0);
		SetMaxValue(100);
	}
	
	@Override
	public void CalculateValue() {
		// 14.75 counts per l/h: 295 gives 20.0 and 59 gives 4.0.
		fValue = iValue/(float)14.75;
	}	
}
