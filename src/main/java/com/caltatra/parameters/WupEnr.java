/*
 * Describes the warm-up enrichment gauge: a single-byte value with ticks every 20 on a 0 to 260
 * scale, shown unchanged.
 */
package com.caltatra.parameters;

public class WupEnr extends AbstractParameter{

	public WupEnr() {
		this.size = "UBYTE";
		this.color = "0 0 0";
		this.name = "Warmup enrich";
		this.shortName = "wupenr";
		this.group = "main_group";
		
		this.longTick = 20;
		this.shortTick = 0;
		
		this.precision = 0;
		this.unit = "--";
		
		this.SetMinValue( 0 );
		this.SetMaxValue( 260 );
	}

	@Override
	public void CalculateValue() {
		this.fValue = this.iValue;
	}

}
