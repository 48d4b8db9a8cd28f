/*
 * Defines a two-byte parameter on a 0 to 255 scale whose display value equals the raw count.
 */
package com.caltatra.parameters;

public class TpsAccel extends AbstractParameter {

	public TpsAccel() {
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
		this.fValue = this.iValue;
	}

}
