/*
 * Defines a two-byte parameter whose display value is the raw count divided by 250.
 */
package com.caltatra.parameters;

public class PulseWidth extends AbstractParameter {

	public PulseWidth() {
		
		this.size = "UWORD";
		this.color = "0 0 0";
		this.name = "rpm_name";
		this.shortName = "RPM";
		this.group = "main_group";
		
		this.longTick = 1000;
		this.shortTick = 200;
		
		this.precision = 0;
		this.unit = "RPM";
		
		this.SetMinValue( 0 );
		this.SetMaxValue( 255 );
	}

	@Override
	public void CalculateValue() {
		// For example, a raw 500 gives 2.0.
		this.fValue =  this.iValue / 250f;
	}

}
