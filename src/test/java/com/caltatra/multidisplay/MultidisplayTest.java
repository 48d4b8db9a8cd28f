/*
 * Drives the multidisplay screen: frames decoded onto the three portrait gauges, the landscape
 * menu choosing one or four gauges, swipes with a single gauge, a tap that resets a peak, and long
 * presses that open DisplayConfigActivity for the slot under the finger. Touches go to the view as
 * MotionEvents and rotation goes through the controller. Results are read from the parameters, the
 * stored preferences and the view's fields.
 */
package com.caltatra.multidisplay;

import static com.caltatra.multidisplay.Phone.App;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.widget.PopupMenu;
import android.widget.Spinner;

import com.caltatra.parameters.Parameters;
import com.example.multidisplay.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MultidisplayTest
{
	Parameters parameters;
	ActivityController<MultidisplayActivity> controller;
	MultidisplayActivity screen;
	multidisplayView view;

	@Before
	public void open()
	{
		parameters = App().GetParameters();
		// setup() creates, starts, resumes and shows the activity before any test touches its
		// view.
		controller = Robolectric.buildActivity( MultidisplayActivity.class ).setup();
		screen = controller.get();
		view = screen.drawView;
	}

	void Rotate( String qualifiers )
	{
		// Qualifiers such as "+land" switch the emulated device to landscape before the controller
		// applies the change.
		RuntimeEnvironment.setQualifiers( qualifiers );
		controller.configurationChange();
	}

	void Draw()
	{
		view.draw( new Canvas( Bitmap.createBitmap( 400, 400, Bitmap.Config.ARGB_8888 ) ) );
	}

	void Touch( int action, int x, int y )
	{
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent( MotionEvent.obtain( now, now, action, x, y, 0 ) );
	}

	void Tap( int x, int y )
	{
		Touch( MotionEvent.ACTION_DOWN, x, y );
		Touch( MotionEvent.ACTION_UP, x, y );
	}

	/** Lifts the finger after holdMillis; half a second is the long-press time. */
	void Swipe( int fromX, int toX, int y, long holdMillis ) throws InterruptedException
	{
		Touch( MotionEvent.ACTION_DOWN, fromX, y );
		Touch( MotionEvent.ACTION_MOVE, toX, y );
		// The sleep sits between the move and the lift, so an 800 ms hold passes the long-press
		// time after the finger has already moved.
		Thread.sleep( holdMillis );
		Touch( MotionEvent.ACTION_UP, toX, y );
	}

	/** Holds the finger down until the view asks for the parameter picker, and returns that request. */
	Intent LongPress( int x, int y ) throws Exception
	{
		// Only a down is sent, and the picker request comes later, so WaitFor keeps running the
		// main looper until it shows up.
		Touch( MotionEvent.ACTION_DOWN, x, y );
		Phone.WaitFor( () -> shadowOf( screen ).peekNextStartedActivityForResult() != null );
		// getNextStartedActivityForResult takes the request off the queue, so a later peek sees
		// only new requests.
		return shadowOf( screen ).getNextStartedActivityForResult().intent;
	}

	Menu PreparedMenu()
	{
		// The PopupMenu only supplies an empty Menu; the screen's own create and prepare calls
		// fill it and set which items are enabled.
		Menu menu = new PopupMenu( screen, view ).getMenu();
		screen.onCreateOptionsMenu( menu );
		screen.onPrepareOptionsMenu( menu );
		return menu;
	}

	@Test
	public void portraitShowsThreeGaugesWithNameValuePeakAndUnit()
	{
		// This frame carries injection 1000, speed 3000 and MAP 120, with the AFR byte at 0.
		Phone.Decode( Phone.Frame( 1000, 3000, 120, 0 ) );
		Draw();
		Bar[] bars = { view.barDisplay1, view.barDisplay2, view.barDisplay3 };
		// Each gauge draws its value, name, peak and unit in that order, and after one frame the
		// peak equals the value.
		String[][] shown = { { "4.0", "Injection time", "4.0", "ms" }, { "3,000", "Engine speed", "3,000", "RPM" }, { "120", "Engine MAP", "120", "kPa" } };
		for ( int i = 0; i < 3; i++ )
			assertEquals( Arrays.asList( shown[i] ), Phone.Texts( bars[i].canvas ) );
	}

	@Test
	public void landscapeMenuChoosesOneOrFourGaugesAndStoresTheCount()
	{
		Menu menu = PreparedMenu();
		assertFalse( menu.findItem( R.id.display_one ).isEnabled() );
		assertFalse( menu.findItem( R.id.display_four ).isEnabled() );

		// After rotating, the menu is prepared again so its items reflect landscape.
		Rotate( "+land" );
		menu = PreparedMenu();
		assertTrue( menu.findItem( R.id.display_one ).isEnabled() );
		shadowOf( screen ).clickMenuItem( R.id.display_one );
		assertEquals( 1, view.displaysCount );
		assertEquals( 1, Phone.Stored().getInt( "LandscapeDisplayCount", 0 ) );
		shadowOf( screen ).clickMenuItem( R.id.display_four );
		assertEquals( 4, view.displaysCount );
		assertEquals( 4, Phone.Stored().getInt( "LandscapeDisplayCount", 0 ) );
	}

	@Test
	public void swipeWithOneGaugeShowsTheNextOrPreviousAndWraps() throws Exception
	{
		Rotate( "+land" );
		shadowOf( screen ).clickMenuItem( R.id.display_one );
		int width = screen.getResources().getDisplayMetrics().widthPixels;

		// The finger moves a third of the screen width from the middle and lifts with no hold.
		Swipe( width / 2, width / 2 + width / 3, 300, 0 );
		assertEquals( 5, parameters.GetLandscapeActiveDisplay() );
		assertEquals( 5, Phone.Stored().getInt( "LandscapeOneActiveDisplay", -1 ) );

		// A swipe held past the long-press time opens no picker.
		Swipe( width / 2, width / 2 - width / 3, 300, 800 );
		assertEquals( 0, parameters.GetLandscapeActiveDisplay() );
		assertNull( shadowOf( screen ).peekNextStartedActivityForResult() );
	}

	@Test
	public void tapInTheTopLeftCornerResetsThatGaugesPeak()
	{
		Phone.Decode( Phone.Frame( 2500, 0, 0, 0 ) );
		Phone.Decode( Phone.Frame( 500, 0, 0, 0 ) );
		// 2500 reads as 10.0 and 500 as 2.0, and the peak keeps 10.0 after the lower frame.
		assertEquals( "10.0", parameters.GetParameterMaxPickString( 0 ) );

		// A tap at x 300 in the top row is outside the corner, so the next 500 frame still leaves
		// the peak at 10.0.
		Tap( 300, 10 );
		Phone.Decode( Phone.Frame( 500, 0, 0, 0 ) );
		assertEquals( "10.0", parameters.GetParameterMaxPickString( 0 ) );

		Tap( 10, 10 );
		// The corner tap clears the peak to "0", so the next 500 frame makes it 2.0.
		assertEquals( "0", parameters.GetParameterMaxPickString( 0 ) );
		Phone.Decode( Phone.Frame( 500, 0, 0, 0 ) );
		assertEquals( "2.0", parameters.GetParameterMaxPickString( 0 ) );
	}

	@Test
	public void longPressPicksTheParameterShownInThatSlot() throws Exception
	{
		int height = screen.getResources().getDisplayMetrics().heightPixels;
		// At x 100, halfway down a portrait screen lands on the middle of the three gauges, which
		// is slot 1.
		Intent asked = LongPress( 100, height / 2 );
		assertEquals( DisplayConfigActivity.class.getName(), asked.getComponent().getClassName() );
		assertEquals( parameters.GetPortrait( 1 ), asked.getIntExtra( "parameter", -1 ) );

		DisplayConfigActivity config = Robolectric.buildActivity( DisplayConfigActivity.class, asked ).setup().get();
		Spinner spinner = config.findViewById( R.id.parameters_spinner );
		// The picker opens with the slot's current parameter selected.
		assertEquals( 1, spinner.getSelectedItemPosition() );
		spinner.setSelection( 5 );
		// WaitFor runs the main looper until the selection reaches the result intent as
		// parameter_id 5.
		Phone.WaitFor( () -> shadowOf( config ).getResultIntent().getIntExtra( "parameter_id", -1 ) == 5 );

		// The picker's result is handed back to the multidisplay screen as onActivityResult would
		// receive it.
		shadowOf( screen ).receiveResult( asked, Activity.RESULT_OK, shadowOf( config ).getResultIntent() );
		assertEquals( 5, parameters.GetPortrait( 1 ) );
		assertEquals( 5, Phone.Stored().getInt( "PortraitThreeIds1", -1 ) );
		// Index 5 is named "Intake air temp", and the gauge name is checked after a pause, a
		// resume and a draw.
		controller.pause().resume();
		Draw();
		assertEquals( "Intake air temp", view.barDisplay2.name );
	}

	@Test
	public void longPressAtHalfWidthInTheUpperHalfPicksTheUpperRightGauge() throws Exception
	{
		Rotate( "+land" );
		shadowOf( screen ).clickMenuItem( R.id.display_four );
		int width = screen.getResources().getDisplayMetrics().widthPixels;
		int height = screen.getResources().getDisplayMetrics().heightPixels;
		// With four gauges in landscape, half the width and a quarter of the height lies on the
		// boundary of the upper half. That point goes to the upper right gauge, index 1.
		Intent asked = LongPress( width / 2, height / 4 );
		assertEquals( parameters.GetLandscapeFour( 1 ), asked.getIntExtra( "parameter", -1 ) );

		DisplayConfigActivity config = Robolectric.buildActivity( DisplayConfigActivity.class, asked ).setup().get();
		// The picker preselects that gauge's parameter as well.
		assertEquals( parameters.GetLandscapeFour( 1 ), ( (Spinner) config.findViewById( R.id.parameters_spinner ) ).getSelectedItemPosition() );
	}
}
