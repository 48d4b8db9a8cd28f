/*
 * Engine status byte shown unchanged as a whole number, with range, limit and user range 0 to 255.
 */
package com.caltatra.parameters;

public class EngineStatus extends AbstractParameter {
	public EngineStatus() {
		size = "UBYTE";
		color = "0 0 0";
		name = "Engine status";
		shortName = "engineStatus";
		group = "main_group";
		longTick = 10;
		shortTick = 1;
		precision = 0;
		unit = "--";
		SetMinValue(0);
		SetMaxValue(255);
	}
	
	@Override
	public void CalculateValue() {
		fValue = iValue;
	}	
}
