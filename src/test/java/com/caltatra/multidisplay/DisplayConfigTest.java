/*
 * Opens the display settings screen for the parameter at index 1, engine speed, and drives its
 * bars as a finger would. It checks the user range and the landscape gauge count in the
 * parameters, in stored preferences and on a freshly built multidisplay screen.
 */
package com.caltatra.multidisplay;

import static com.caltatra.multidisplay.Phone.App;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.SeekBar;

import com.caltatra.parameters.Parameters;
import com.example.multidisplay.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DisplayConfigTest
{
	Parameters parameters;
	DisplayConfigActivity config;

	@Before
	public void openForRpm()
	{
		parameters = App().GetParameters();
		Intent intent = new Intent( App(), DisplayConfigActivity.class ).putExtra( "parameter", 1 );
		config = Robolectric.buildActivity( DisplayConfigActivity.class, intent ).setup().get();
	}

	/** What a finger does: the bar moves to progress, and the touch ends. */
	void Slide( int bar, int progress )
	{
		SeekBar seekBar = config.findViewById( bar );
		// A negative progress leaves the bar where it is and only ends the touch.
		if ( progress >= 0 ) seekBar.setProgress( progress );
		shadowOf( seekBar ).getOnSeekBarChangeListener().onStopTrackingTouch( seekBar );
	}

	@Test
	public void userMinAndMaxSetTheGaugeRangeAndAreSaved()
	{
		// The max is set first, so the min of 1000 is checked against a max of 6000.
		Slide( R.id.userMaxBar, 6000 );
		Slide( R.id.userMinBar, 1000 );
		assertEquals( 1000, Phone.Stored().getInt( "rpm_user_min", -1 ) );
		assertEquals( 6000, Phone.Stored().getInt( "rpm_user_max", -1 ) );

		// The min bar can't pass the max.
		Slide( R.id.userMinBar, 8000 );
		assertEquals( 6000, parameters.GetParameterUserMinValue( 1 ) );
		Slide( R.id.userMinBar, 1000 );

		// The second portrait gauge of a new screen shows rpm and takes its range from the user
		// min and max.
		multidisplayView view = Robolectric.buildActivity( MultidisplayActivity.class ).setup().get().drawView;
		assertEquals( 1000, view.barDisplay2.MinValue );
		assertEquals( 6000, view.barDisplay2.MaxValue );
	}

	@Test
	public void landscapeCountBarStoresOneOrFour()
	{
		// Progress 30 stores a count of 1, and 80 stores a count of 4.
		Slide( R.id.displayLandscapeCountBar, 30 );
		assertEquals( 1, Phone.Stored().getInt( "LandscapeDisplayCount", 0 ) );
		// With -1 the bar stays at 30, so ending the touch again keeps the count at 1.
		Slide( R.id.displayLandscapeCountBar, -1 );
		assertEquals( 1, parameters.GetLandscapeDisplayCount() );
		Slide( R.id.displayLandscapeCountBar, 80 );
		assertEquals( 4, Phone.Stored().getInt( "LandscapeDisplayCount", 0 ) );
	}
}
