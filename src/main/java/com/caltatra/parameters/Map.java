/*
 * Describes the engine MAP gauge: a two-byte value in kPa on a 0 to 400 scale, shown as the raw
 * count.
 */
package com.caltatra.parameters;

public class Map extends AbstractParameter{

	public Map() {
		this.size = "UWORD";
		this.color = "0 0 0";
		this.name = "Engine MAP";
		this.shortName = "map";
		this.group = "main_group";
		
		this.longTick = 25;
		this.shortTick = 5;
		
		this.precision = 0;
		this.unit = "kPa";
		
		this.SetMinValue( 0 );
		this.SetMaxValue( 400 );
	}

	@Override
	public void CalculateValue() {
		this.fValue = this.iValue;
	}

}
