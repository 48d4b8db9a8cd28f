/*
 * A plain stand-in for the engine control unit, a device that can't be had here. Under
 * Robolectric it shows up as a paired Bluetooth device, writes the frame bytes it is given into
 * the app's link once the app has connected, and can refuse a connect or end the link.
 */
package com.caltatra.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.UUID;

public class Ecu
{
	public static final String NAME = "ECU";
	public static final String ADDRESS = "00:12:6F:00:00:01";
	static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	final BluetoothDevice device;

	public Ecu()
	{
		device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice( ADDRESS );
		shadowOf( device ).setName( NAME );
	}

	/** Makes this the phone's one paired device. */
	public void Pair()
	{
		shadowOf( BluetoothAdapter.getDefaultAdapter() ).setBondedDevices( Collections.singleton( device ) );
	}

	/** Robolectric gives every connect the same socket until it is reset. */
	BluetoothSocket Socket() throws IOException
	{
		return device.createRfcommSocketToServiceRecord( SERIAL_PORT );
	}

	/** Writes the bytes, each 0..255, into the connected app's link. */
	public void Send( int... bytes ) throws IOException
	{
		BluetoothSocket socket = Socket();
		if ( !socket.isConnected() ) throw new IllegalStateException( "the app has not connected" );
		OutputStream link = shadowOf( socket ).getInputStreamFeeder();
		for ( int b : bytes ) link.write( b );
		link.flush();
	}

	/** Every connect fails with this reason until EndLink(). */
	public void Refuse( String reason ) throws IOException
	{
		BluetoothSocket socket = Socket();
		shadowOf( socket ).setConnectException( new IOException( reason ) );
		socket.close();
	}

	/** Ends the link: the app reads its end; a later connect gets a fresh link. */
	public void EndLink() throws IOException
	{
		shadowOf( Socket() ).getInputStreamFeeder().close();
		ShadowBluetoothDevice.reset();
	}
}
