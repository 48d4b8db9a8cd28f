/*
 * Describes the engine speed gauge: a two-byte value on a 0 to 10000 RPM scale with ticks every
 * 1000 and 200, shown as the raw count.
 */
package com.caltatra.parameters;

public class Rpm extends AbstractParameter {

	public Rpm() {
		this.size = "UWORD";
		this.color = "0 0 0";
		this.name = "Engine speed";
		this.shortName = "rpm";
		this.group = "main_group";
		
		this.longTick = 1000;
		this.shortTick = 200;
		
		this.precision = 0;
		this.unit = "RPM";
		
		this.SetMinValue( 0 );
		this.SetMaxValue( 10000 );
	}

	@Override
	public void CalculateValue() {
		this.fValue = this.iValue;
	}

}
