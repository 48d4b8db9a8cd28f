package com.caltatra.multidisplay;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the tests share: the app, frames as the ECU sends them, and what was drawn. */
final class Phone
{
	static MyApplication App()
	{
		return (MyApplication) RuntimeEnvironment.getApplication();
	}

	/** A 20-byte frame: injection, rpm and map as words at bytes 0, 2 and 4, the AFR byte at 16. */
	static int[] Frame( int inj, int rpm, int map, int afr )
	{
		int[] frame = new int[20];
		frame[0] = inj >> 8; frame[1] = inj & 0xFF;
		frame[2] = rpm >> 8; frame[3] = rpm & 0xFF;
		frame[4] = map >> 8; frame[5] = map & 0xFF;
		frame[16] = afr;
		return frame;
	}

	/** Hands the frame to the app as its link thread does. */
	static void Decode( int[] frame )
	{
		App().h.obtainMessage( App().h.RECEIVE_MESSAGE, frame ).sendToTarget();
		shadowOf( Looper.getMainLooper() ).idle();
	}

	/** Runs the main thread until the link's thread has done its part. */
	static void WaitFor( BooleanSupplier done ) throws InterruptedException
	{
		long end = System.currentTimeMillis() + 5000;
		while ( true )
		{
			shadowOf( Looper.getMainLooper() ).idle();
			if ( done.getAsBoolean() ) return;
			if ( System.currentTimeMillis() > end ) fail( "timed out" );
			Thread.sleep( 10 );
		}
	}

	static SharedPreferences Stored()
	{
		return App().getSharedPreferences( "mdpar", Context.MODE_PRIVATE );
	}

	static List<String> Texts( Canvas canvas )
	{
		List<String> texts = new ArrayList<String>();
		for ( int i = 0; i < shadowOf( canvas ).getTextHistoryCount(); i++ )
			texts.add( shadowOf( canvas ).getDrawnTextEvent( i ).text );
		return texts;
	}
}
