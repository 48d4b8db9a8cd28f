/*
 * Describes the throttle position gauge, read from one byte and scaled to percent.
 */
package com.caltatra.parameters;

public class Tps extends AbstractParameter {

	public Tps() {
		this.size = "UBYTE";
		this.color = "0 0 0";
		this.name = "Throttle position";
		this.shortName = "tps";
		this.group = "main_group";
		
		this.longTick = 25;
		this.shortTick = 5;
		
		this.precision = 0;
		this.unit = "%";
		
		this.SetMinValue( 0 );
		this.SetMaxValue( 125 );
	}

	@Override
	public void CalculateValue() {
		// Scales 0 to 255 onto 0 to 100%; a raw 128 gives about 50.2%.
		this.fValue = ( this.iValue / 255.0f ) * 100f;
	}

}
