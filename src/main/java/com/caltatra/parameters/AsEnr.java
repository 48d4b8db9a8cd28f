/*
 * After-start enrichment reading, one unsigned byte shown unchanged with no fraction digits.
 */
package com.caltatra.parameters;

public class AsEnr extends AbstractParameter {
	public AsEnr() {
		size = "UBYTE";
		color = "0 0 0";
		name = "Afterstart enrich";
		shortName = "asEnr";
		group = "main_group";
		longTick = 20;
		shortTick = 0;
		precision = 0;
		unit = "--";
		SetMinValue(0);
		// Maximum 260 also sets limit and the user maximum to 260.
		SetMaxValue(260);
	}
	
	@Override
	public void CalculateValue() {
		fValue = iValue;
	}	
}
