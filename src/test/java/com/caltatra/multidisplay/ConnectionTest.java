/*
 * Runs the connect path against an Ecu paired as the phone's one device. It covers picking a row
 * on the connection screen, bytes written by the Ecu reaching the parameters through
 * ConnectedThread and FrameHandler, refused connects, an empty pairing list, an ended link and
 * reconnecting. Frames are read on another thread and decoded on the main looper, so the tests
 * wait on the frame count rather than asserting at once.
 */
package com.caltatra.multidisplay;

import static com.caltatra.multidisplay.Phone.App;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.widget.ListView;

import com.caltatra.parameters.Parameters;
import com.caltatra.stubs.Ecu;
import com.example.multidisplay.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTest
{
	/**
	 * JUnit builds a new instance for each test, so every test gets its own Ecu, which pair()
	 * pairs before the test runs.
	 */
	Ecu ecu = new Ecu();
	Parameters parameters;

	@Before
	public void pair()
	{
		ecu.Pair();
		parameters = App().GetParameters();
	}

	StartConnectionActivity PickFirstRow()
	{
		StartConnectionActivity screen = Robolectric.buildActivity( StartConnectionActivity.class ).setup().get();
		// With the Ecu paired, row 0 is its row, so this click connects at once.
		shadowOf( (ListView) screen.findViewById( R.id.paired_devices ) ).performItemClick( 0 );
		return screen;
	}

	String Shown( String shortName )
	{
		return parameters.GetParameter( shortName ).GetFValueString();
	}

	@Test
	public void connectFromSettingsAndFramesReachTheActiveScreen() throws Exception
	{
		SettingActivity settings = Robolectric.buildActivity( SettingActivity.class ).setup().get();
		settings.findViewById( R.id.connect_button ).performClick();
		Intent next = shadowOf( settings ).getNextStartedActivity();
		assertEquals( StartConnectionActivity.class.getName(), next.getComponent().getClassName() );

		StartConnectionActivity screen = Robolectric.buildActivity( StartConnectionActivity.class, next ).setup().get();
		ListView devices = screen.findViewById( R.id.paired_devices );
		// A row shows the device name and the address on two lines, as onCreate builds it.
		assertEquals( Ecu.NAME + "\n" + Ecu.ADDRESS, devices.getAdapter().getItem( 0 ) );
		shadowOf( devices ).performItemClick( 0 );
		assertEquals( "Connected to " + Ecu.NAME, ShadowToast.getTextOfLatestToast() );
		assertTrue( screen.isFinishing() );
		settings.findViewById( R.id.close_settings_button ).performClick();
		assertTrue( settings.isFinishing() );

		AllParametersActivity shown = Robolectric.buildActivity( AllParametersActivity.class ).setup().get();
		// The flag is cleared so that the check after the frame proves this frame reached the
		// view.
		shadowOf( shown.drawView ).clearWasInvalidated();
		ecu.Send( Phone.Frame( 1000, 3000, 120, 128 ) );
		Phone.WaitFor( () -> parameters.GetFrameCount() == 1 );
		assertEquals( "4.0", Shown( "inj" ) );
		assertEquals( "3,000", Shown( "rpm" ) );
		assertEquals( "120", Shown( "map" ) );
		assertEquals( "14.9", Shown( "afr" ) );
		assertTrue( shadowOf( shown.drawView ).wasInvalidated() );
	}

	@Test
	public void framesAreCutByLengthWhateverTheReads() throws Exception
	{
		PickFirstRow();
		int[] first = Phone.Frame( 0, 1500, 0, 0 );
		int[] second = Phone.Frame( 0, 2500, 0, 0 );
		int[] both = new int[40];
		System.arraycopy( first, 0, both, 0, 20 );
		System.arraycopy( second, 0, both, 20, 20 );
		// The bytes go in as 7 and then 18. After 25 bytes the reading thread has one whole
		// 20-byte frame and keeps the other 5 bytes in its buffer, so only one frame is decoded.
		ecu.Send( Arrays.copyOfRange( both, 0, 7 ) );
		ecu.Send( Arrays.copyOfRange( both, 7, 25 ) );
		Phone.WaitFor( () -> parameters.GetFrameCount() == 1 );
		assertEquals( "1,500", Shown( "rpm" ) );
		// The last 15 bytes join the 5 held back and complete the second frame.
		ecu.Send( Arrays.copyOfRange( both, 25, 40 ) );
		Phone.WaitFor( () -> parameters.GetFrameCount() == 2 );
		assertEquals( "2,500", Shown( "rpm" ) );
	}

	@Test
	public void refusedConnectSaysSoAndStays() throws Exception
	{
		// Refuse makes the Ecu's socket throw on connect, so connect() returns false and the
		// failure branch of Connect runs.
		ecu.Refuse( "no answer" );
		StartConnectionActivity screen = PickFirstRow();
		assertEquals( "Not connected", ShadowToast.getTextOfLatestToast() );
		assertFalse( screen.isFinishing() );
		assertFalse( App().IsConnected() );
	}

	@Test
	public void withNoPairedDeviceTheOnlyRowConnectsNothing()
	{
		// Replaces the pairing done in pair() with an empty set.
		shadowOf( BluetoothAdapter.getDefaultAdapter() ).setBondedDevices( Collections.emptySet() );
		StartConnectionActivity screen = PickFirstRow();
		ListView devices = screen.findViewById( R.id.paired_devices );
		assertEquals( 1, devices.getAdapter().getCount() );
		assertEquals( "No devices have been paired", devices.getAdapter().getItem( 0 ) );
		// No toast means Connect never ran, since it shows a toast on both success and failure.
		assertNull( ShadowToast.getLatestToast() );
		assertFalse( App().IsConnected() );
	}

	@Test
	public void endedLinkClearsValuesAndConnectingAgainWorks() throws Exception
	{
		PickFirstRow();
		MultidisplayActivity shown = Robolectric.buildActivity( MultidisplayActivity.class ).setup().get();
		ecu.Send( Phone.Frame( 0, 4000, 0, 0 ) );
		Phone.WaitFor( () -> parameters.GetFrameCount() == 1 );
		shadowOf( shown.drawView ).clearWasInvalidated();

		// Closing the feeder gives the reading thread end of stream, so its loop breaks and posts
		// FEILURE_MESSAGE. FrameHandler passes that to FeilureReceive, after which the test
		// expects no connection, rpm 0 and a redraw.
		ecu.EndLink();
		Phone.WaitFor( () -> !App().IsConnected() && parameters.GetParameter( "rpm" ).GetFValue() == 0 );
		assertTrue( shadowOf( shown.drawView ).wasInvalidated() );

		// EndLink also reset the Bluetooth device shadows, so this connect gets a fresh socket.
		assertTrue( PickFirstRow().isFinishing() );
		ecu.Send( Phone.Frame( 0, 2000, 0, 0 ) );
		// The frame count carries on from the first link, so 2 here means one frame arrived over
		// the new link.
		Phone.WaitFor( () -> parameters.GetFrameCount() == 2 );
		assertEquals( "2,000", Shown( "rpm" ) );
		assertTrue( App().IsConnected() );
	}

	@Test
	public void connectGoesToTheDeviceLastPicked() throws Exception
	{
		ecu.Refuse( "busy" );
		App().SetDeviceAddress( "00:12:6F:00:00:02" );
		// The first connect, to a different address, fails. The second is made after setting the
		// Ecu's address, and mBTDevice must then hold that address, not the one tried before.
		assertFalse( App().connect() );
		App().SetDeviceAddress( Ecu.ADDRESS );
		App().connect();
		assertEquals( Ecu.ADDRESS, App().mBTDevice.getAddress() );
	}
}
