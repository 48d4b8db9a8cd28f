/*
 * Clicks each launcher button and checks that the activity it starts is the one at the same index
 * in the screens array.
 */
package com.caltatra.multidisplay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.example.multidisplay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest
{
	@Test
	public void eachButtonOpensItsScreen()
	{
		MainActivity main = Robolectric.buildActivity( MainActivity.class ).setup().get();
		// The two arrays are parallel, so buttons[i] must open screens[i]; the settings button's
		// id is action_settings.
		int[] buttons = { R.id.main_menu_multidisplay, R.id.main_menu_configurator, R.id.main_menu_all_parameters, R.id.action_settings };
		Class<?>[] screens = { MultidisplayActivity.class, ConfigurationActivity.class, AllParametersActivity.class, SettingActivity.class };
		for ( int i = 0; i < buttons.length; i++ )
		{
			main.findViewById( buttons[i] ).performClick();
			// getNextStartedActivity takes the intent off the queue, so each pass reads the one
			// started by its own click.
			assertEquals( screens[i].getName(), shadowOf( main ).getNextStartedActivity().getComponent().getClassName() );
		}
	}
}
