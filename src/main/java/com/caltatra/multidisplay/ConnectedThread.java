package com.caltatra.multidisplay;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads the ECU's frames from the Bluetooth link and hands each to the application's handler.
 * The ECU sends frames back to back with no header, each as long as the parameter offsets reach.
 * Every start() begins a fresh reading loop on the streams set last; an earlier loop is stopped.
 */
public class ConnectedThread {

	private InputStream mInStream = null;
	private OutputStream mOutStream = null;
	private MyApplication mApplication = null;
	private Thread loop = null;
	private volatile boolean resumed = false;

	public void SetInputStream( InputStream _inStream ) { mInStream = _inStream; }
	public void SetOutputStrem( OutputStream _outStream ) { mOutStream = _outStream; }
	public void SetApplication( MyApplication _application ) { mApplication = _application; }

	public synchronized void start()
	{
		if ( loop != null ) loop.interrupt();
		resumed = false;
		final InputStream in = mInStream;
		final int frameSize = mApplication.GetParameters().GetFrameSize();
		loop = new Thread()
		{
			@Override
			public void run() { ReadFrames( this, in, frameSize ); }
		};
		loop.start();
	}

	/** Frames read before this call are dropped. */
	public void Reasume()
	{
		resumed = true;
	}

	public synchronized boolean isAlive()
	{
		return loop != null && loop.isAlive();
	}

	private synchronized boolean IsCurrent( Thread _loop )
	{
		return _loop == loop;
	}

	private void ReadFrames( Thread self, InputStream in, int frameSize )
	{
		byte[] buffer = new byte[frameSize];
		int count = 0;
		try
		{
			while ( IsCurrent( self ) )
			{
				int read = in.read( buffer, count, frameSize - count );
				if ( read < 0 ) break;
				count += read;
				if ( count < frameSize ) continue;
				count = 0;
				if ( !resumed || !IsCurrent( self ) ) continue;
				int[] frame = new int[frameSize];
				for ( int i = 0; i < frameSize; i++ ) frame[i] = buffer[i] & 0xFF;
				mApplication.h.obtainMessage( mApplication.h.RECEIVE_MESSAGE, frame ).sendToTarget();
			}
		}
		catch ( IOException e )
		{
		}
		// A loop replaced by a newer start() ends quietly.
		if ( IsCurrent( self ) ) mApplication.h.obtainMessage( mApplication.h.FEILURE_MESSAGE ).sendToTarget();
	}
}
