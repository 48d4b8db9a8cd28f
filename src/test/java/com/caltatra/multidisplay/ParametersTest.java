/*
 * Checks Parameters in three ways: decoding a 20-byte frame into its fourteen parameters in list
 * order, saving settings and reading them back into a new Parameters on the same application, and
 * clamping in the Afr calibration setters.
 */
package com.caltatra.multidisplay;

import static com.caltatra.multidisplay.Phone.App;
import static org.junit.Assert.assertEquals;

import com.caltatra.parameters.AbstractParameter;
import com.caltatra.parameters.Afr;
import com.caltatra.parameters.Parameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ParametersTest
{
	@Test
	public void eachParameterIsReadAtItsOffsetWordsHighByteFirst()
	{
		Parameters parameters = App().GetParameters();
		// 20 is also the number of bytes ConnectedThread reads for each frame.
		assertEquals( 20, parameters.GetFrameSize() );
		// Words are high byte first: 0x03,0xE8 at bytes 0 and 1 is 1000, shown as 4.0, and
		// 0x0B,0xB8 at bytes 2 and 3 is 3000, shown as 3,000.
		parameters.DecodeData( new int[] { 0x03, 0xE8, 0x0B, 0xB8, 0x00, 0x78, 0x01, 0x2C, 255, 60, 130, 0x03, 0xFF, 255, 138, 85, 255, 160, 0x00, 0xEC } );
		List<String> shown = new ArrayList<String>();
		for ( AbstractParameter parameter : parameters.GetParameters() )
			shown.add( parameter.GetFValueString() );
		assertEquals( Arrays.asList( "4.0", "3,000", "120", "300", "100", "20", "90", "5.0", "5.0", "10", "2.0", "22.4", "12.5", "16.0" ), shown );
	}

	@Test
	public void storedSettingsComeBackOnTheNextStart()
	{
		Parameters parameters = App().GetParameters();
		parameters.SetPortrait( 2, 7 );
		parameters.SetLandscapeFour( 3, 9 );
		parameters.SetLandscapeActiveDisplay( 4 );
		parameters.SetLandscapeOne( 11 );
		parameters.GetParameter( "rpm" ).SetUserMinValue( 800 );
		parameters.GetParameter( "rpm" ).SetUserMaxValue( 7000 );
		((Afr) parameters.GetParameter( "afr" )).SetAfr0VCalib( 8.5f );
		((Afr) parameters.GetParameter( "afr" )).SetAfr5VCalib( 20f );
		parameters.SaveParametersPreferences();
		parameters.SetLandscapeDisplayCount( 1 );

		// A new Parameters on the same application reads everything back from the stored
		// preferences.
		Parameters next = new Parameters( App() );
		assertEquals( 7, next.GetPortrait( 2 ) );
		assertEquals( 9, next.GetLandscapeFour( 3 ) );
		assertEquals( 4, next.GetLandscapeActiveDisplay() );
		assertEquals( 11, next.GetLandscapeOneActive() );
		assertEquals( 1, next.GetLandscapeDisplayCount() );
		assertEquals( 800, next.GetParameter( "rpm" ).GetUserMinValue() );
		assertEquals( 7000, next.GetParameter( "rpm" ).GetUserMaxValue() );
		assertEquals( 8.5f, ((Afr) next.GetParameter( "afr" )).GetAfr0VCalib(), 0.001f );
		assertEquals( 20f, ((Afr) next.GetParameter( "afr" )).GetAfr5VCalib(), 0.001f );
	}

	@Test
	public void afrCalibrationIsClampedToItsRange()
	{
		Afr afr = new Afr();
		// The setters return 0 when the value is kept and 1 when it was clamped.
		assertEquals( 0, afr.SetAfr0VCalib( 5f ) );
		assertEquals( 1, afr.SetAfr0VCalib( 0.5f ) );
		// The 0 V calibration is held to 1..10 and the 5 V one to 15..30, so 0.5 becomes 1, 12
		// becomes 10, 14 becomes 15 and 31 becomes 30.
		assertEquals( 1f, afr.GetAfr0VCalib(), 0 );
		assertEquals( 1, afr.SetAfr0VCalib( 12f ) );
		assertEquals( 10f, afr.GetAfr0VCalib(), 0 );
		assertEquals( 1, afr.SetAfr5VCalib( 14f ) );
		assertEquals( 15f, afr.GetAfr5VCalib(), 0 );
		assertEquals( 1, afr.SetAfr5VCalib( 31f ) );
		assertEquals( 30f, afr.GetAfr5VCalib(), 0 );
	}
}
