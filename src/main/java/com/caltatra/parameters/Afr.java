/*
 * Air–fuel ratio reading that maps a raw 0–255 byte linearly between two calibration points, the
 * ratio at 0 V and the ratio at 5 V. Each calibration setter clamps its point to its own range and
 * returns 1 when it had to clamp, otherwise 0. The integer variants work in hundredths: the
 * getters scale by 100 and truncate, and the setters divide by 100 before clamping.
 */
package com.caltatra.parameters;

public class Afr extends AbstractParameter {
	// granice kalibracji napięć
	private final static float maxAfr0VCalib = 10;
	private final static float minAfr0VCalib = 1;
	private final static float minAfr5VCalib = 15;
	private final static float maxAfr5VCalib = 30;

	/**
	 * Factor between the float calibration and its integer form; 15 becomes 1500 and 30 becomes
	 * 3000, with casts truncating toward zero.
	 */
	private final static float multiplyPrecision = 100;

	// fabryczna kalibracja AFR
	// 0v=AFR:7.35 5v=Afr:22.39
	private float afr0VCalib;
	private float afr5VCalib;

	public Afr() {
		size = "UBYTE";
		color = "0 0 0";
		name = "Air fuel ratio";
		shortName = "afr";
		group = "main_group";
		longTick = 1;
		shortTick = 0;
		precision = 1;
		unit = "--";
		afr0VCalib = (float) 7.35;
		afr5VCalib = (float) 22.39;
		
		SetMinValue(6);
		SetMaxValue(24);
	}

	@Override
	public void CalculateValue() {
		// liniowe przeliczenie odczytu 0-255 na zakres AFR 0V-5V
		fValue = (float) (iValue / 255.0 * (afr5VCalib - afr0VCalib) + afr0VCalib);
	}

	// Korygowanie wartości, składnia 0-1, gdzie 0-false, 1-true (czyli coś złego)
	public int SetAfr0VCalib(float _afr0VCalib) {
		// Both bounds are inclusive, so 0.5 is stored as 1 and returns 1, 10 is stored as 10 and
		// returns 1, and 7.35 is stored unchanged and returns 0.
		int result = 0;
		
		if (_afr0VCalib <= minAfr0VCalib) {
			_afr0VCalib = minAfr0VCalib;
			result = 1;
		} else {
			if (_afr0VCalib >= maxAfr0VCalib) {
				_afr0VCalib = maxAfr0VCalib;
				result = 1;
			}
		}
		afr0VCalib = _afr0VCalib;

		return result;
	}

	public int SetAfr5VCalib(float _afr5VCalib) {
		// Same clamping as the 0 V point, over 15 to 30: 12 stores 15 and returns 1, and 20 stores
		// 20 and returns 0.
		int result = 0;

		if (_afr5VCalib <= minAfr5VCalib) {
			_afr5VCalib = minAfr5VCalib;
			result = 1;
		} else {
			if (_afr5VCalib >= maxAfr5VCalib) {
				_afr5VCalib = maxAfr5VCalib;
				result = 1;
			}
		}
		afr5VCalib = _afr5VCalib;

		return result;
	}

	public float GetAfr0VCalib() {
		return afr0VCalib;
	}

	public float GetAfr5VCalib() {
		return afr5VCalib;
	}
	
	public int GetAfr0VCalibInt() {
		return (int)(afr0VCalib * multiplyPrecision);
	}

	public int GetAfr5VCalibInt() {
		return (int)(afr5VCalib * multiplyPrecision);
	}
	
	public int GetMinAfr0VCalibIntRange() {
		return (int)(minAfr0VCalib * multiplyPrecision);
	}
	
	public int GetMaxAfr0VCalibIntRange() {
		return (int)(maxAfr0VCalib * multiplyPrecision);
	}
	
	public int GetMinAfr5VCalibIntRange() {
		return (int)(minAfr5VCalib * multiplyPrecision);
	}
	
	public int GetMaxAfr5VCalibIntRange() {
		return (int)(maxAfr5VCalib * multiplyPrecision);
	}
	
	public int SetAfr0VCalibInt(int _afr0VCalibInt) {
		// Divides by 100 before clamping, so 735 becomes 7.35 and an out-of-range 50 becomes 0.5,
		// which is clamped to 1.
		return (SetAfr0VCalib(_afr0VCalibInt / multiplyPrecision));
	}
	
	public int SetAfr5VCalibInt(int _afr5VCalibInt) {
		return (SetAfr5VCalib(_afr5VCalibInt / multiplyPrecision));
	}
	

}
