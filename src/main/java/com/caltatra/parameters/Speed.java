/*
 * Describes the vehicle speed gauge: a two-byte value in km/h on a 0 to 800 scale, shown as the
 * raw count unchanged.
 */
package com.caltatra.parameters;

public class Speed extends AbstractParameter {

	public Speed() {
		this.size = "UWORD";
		this.color = "0 0 0";
		this.name = "Speed";
		this.shortName = "speed";
		this.group = "main_group";
		
		this.longTick = 100;
		this.shortTick = 50;
		
		this.precision = 0;
		this.unit = "km/h";
		
		this.SetMinValue( 0 );
		this.SetMaxValue( 800 );
	}

	@Override
	public void CalculateValue() {
		this.fValue = this.iValue;
	}

}
