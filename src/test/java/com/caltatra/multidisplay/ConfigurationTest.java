/*
 * Ends touches on the two AFR calibration bars through their listeners. It checks the Afr
 * parameter's calibration, the text beside the bar, the stored value, and what the same frame
 * decodes to before and after.
 */
package com.caltatra.multidisplay;

import static com.caltatra.multidisplay.Phone.App;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.SeekBar;
import android.widget.TextView;

import com.caltatra.parameters.Afr;
import com.example.multidisplay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigurationTest
{
	@Test
	public void barsSetTheCalibrationSaveItAndChangeTheDecodedAfr()
	{
		ConfigurationActivity config = Robolectric.buildActivity( ConfigurationActivity.class ).setup().get();
		Afr afr = (Afr) App().GetParameters().GetParameter( "afr" );
		// Only the AFR byte, 128, is set in this frame, and with the starting calibration it
		// decodes to 14.9.
		Phone.Decode( Phone.Frame( 0, 0, 0, 128 ) );
		assertEquals( "14.9", afr.GetFValueString() );

		// A touch that ends where it began keeps the calibration.
		SeekBar bar0v = config.findViewById( R.id.afr0vCalibBar );
		shadowOf( bar0v ).getOnSeekBarChangeListener().onStopTrackingTouch( bar0v );
		assertEquals( 7.35f, afr.GetAfr0VCalib(), 0.001f );

		// The bar's maximum gives 10.0, the top of the 0 V range that ParametersTest shows being
		// clamped.
		bar0v.setProgress( bar0v.getMax() );
		shadowOf( bar0v ).getOnSeekBarChangeListener().onStopTrackingTouch( bar0v );
		assertEquals( "10.0", ((TextView) config.findViewById( R.id.afr0vCalibText )).getText().toString() );
		assertEquals( 10f, afr.GetAfr0VCalib(), 0.001f );
		assertEquals( 10f, Phone.Stored().getFloat( "afr_calib_0V", 0 ), 0.001f );

		SeekBar bar5v = config.findViewById( R.id.afr5vCalibBar );
		// Progress 0 gives 15, the bottom of the 5 V range.
		bar5v.setProgress( 0 );
		shadowOf( bar5v ).getOnSeekBarChangeListener().onStopTrackingTouch( bar5v );
		assertEquals( 15f, Phone.Stored().getFloat( "afr_calib_5V", 0 ), 0.001f );

		Phone.Decode( Phone.Frame( 0, 0, 0, 128 ) );
		// The same byte now reads 12.5, halfway between the 10 and 15 just set, since 128 is about
		// half of 255.
		assertEquals( "12.5", afr.GetFValueString() );
	}
}
