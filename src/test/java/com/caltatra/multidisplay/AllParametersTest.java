/*
 * Opens the all-parameters screen, decodes one frame through the app's handler and checks that the
 * view was invalidated. It then draws the view and compares every drawn text, in order, with each
 * parameter's name, value and unit.
 */
package com.caltatra.multidisplay;

import static com.caltatra.multidisplay.Phone.App;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.caltatra.parameters.AbstractParameter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AllParametersTest
{
	@Test
	public void everyParameterIsShownAndRedrawnOnEachFrame()
	{
		allParametersView view = Robolectric.buildActivity( AllParametersActivity.class ).setup().get().drawView;
		shadowOf( view ).clearWasInvalidated();
		Phone.Decode( Phone.Frame( 0, 3000, 0, 0 ) );
		assertTrue( shadowOf( view ).wasInvalidated() );

		Canvas canvas = new Canvas( Bitmap.createBitmap( 700, 400, Bitmap.Config.ARGB_8888 ) );
		view.draw( canvas );
		List<String> expected = new ArrayList<String>();
		for ( AbstractParameter parameter : App().GetParameters().GetParameters() )
		{
			expected.add( parameter.GetName() );
			expected.add( parameter.GetFValueString() );
			expected.add( parameter.GetUnit() );
		}
		// There are three texts per parameter, so 42 means 14 parameters are listed.
		assertEquals( 42, expected.size() );
		assertEquals( expected, Phone.Texts( canvas ) );
		// Index 4 is the value of the second parameter, engine speed, taken from the word 3000 at
		// bytes 2 and 3 and drawn with a grouping comma.
		assertEquals( "3,000", Phone.Texts( canvas ).get( 4 ) );
	}
}
