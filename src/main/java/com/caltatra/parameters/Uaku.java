/*
 * Describes the battery voltage gauge, read from one byte and shown with one decimal place on a 0
 * to 25 V scale.
 */
package com.caltatra.parameters;

public class Uaku extends AbstractParameter {

	public Uaku() {
		this.size = "UBYTE";
		this.color = "0 0 0";
		this.name = "Battery voltage";
		this.shortName = "BATT";
		this.group = "main_group";
		
		this.longTick = 1;
		this.shortTick = 0;
		
		this.precision = 1;
		this.unit = "V";
		
		this.SetMinValue( 0 );
		this.SetMaxValue( 25 );
	}

	@Override
	public void CalculateValue() {
		// 12.8 counts per volt: a raw 160 gives 12.5 V.
		this.fValue = this.iValue / 12.8f;
	}

}
