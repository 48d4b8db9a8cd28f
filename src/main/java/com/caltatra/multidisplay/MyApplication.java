/*
 * Holds the app-wide Bluetooth link and shared state: the peer address, the RFCOMM socket and its
 * streams, the reader ConnectedThread, the lazily built Parameters and the activity that currently
 * receives events. connect() tears down any earlier socket through ResetConnection, opens a socket
 * to the stored address and hands both streams to the ConnectedThread before starting it.
 * FrameDecode and FeilureReceive forward to whichever activity is set as active, and a failure
 * also clears all parameter values. SetDeviceAddress must be called before connect, because the
 * remote device is looked up from that address.
 */
package com.caltatra.multidisplay;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import com.caltatra.parameters.Parameters;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedList;
import java.util.Queue;
import java.util.UUID;

public class MyApplication extends Application 
{		
	  private static final String TAG           = "Multidisplay";
	  /**
	   * The remote device must offer a service record with this fixed UUID, or the socket connect
	   * fails.
	   */
	  private static final UUID MY_UUID         = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
		BluetoothAdapter mBTAdapter = null;
		BluetoothSocket mBTSocket   = null;
		BluetoothDevice mBTDevice   = null;
		InputStream mBTInputStream  = null;
		OutputStream mBTOutputStream = null;

		String mPeerMAC = "";
		
		public  ConnectedThread mConnectedThread = null;
		private Parameters parameters = null;
		
		/**
		 * While this is null, FrameDecode and FeilureReceive drop their events.
		 */
		public BaseActivity activeActivity = null;
		
		public FrameHandler h = null;

		
		public void setActiveActivity( BaseActivity _activeActivity ) { this.activeActivity = _activeActivity; }
		public BaseActivity getActiveActivity() { return this.activeActivity; }
		
	   public final static int STATE_NONE       = 0;
	   public final static int STATE_LISTEN     = 1;
	   public final static int STATE_CONNECTING = 2;
	   public final static int STATE_CONNECTED = 3;
	 
	 

	@Override
	public void onCreate()
	{
		super.onCreate();
		// Created on the main thread, so frames are decoded there.
		h = new FrameHandler();
		h.SetApplication( this );
	}

	public void SetDeviceAddress( String _deviceAddress )
	{
		mPeerMAC = _deviceAddress;
	}


	 /**
	  * Each close is wrapped separately, so one failing close does not stop the rest. Each field
	  * is set to null even after a failed close, so the next connect starts clean. Calling this
	  * with nothing open does nothing.
	  */
	 public void ResetConnection()
	 {
		 if ( mBTInputStream != null )
		 {
			 try
			 {
				 mBTInputStream.close();
			 }
			 catch( Exception e )
			 {
          Log.d(TAG,"... MyApplication - ResetConnection(): Failed to close InputStream. msg=" + e.getMessage() );
			 }
			 mBTInputStream = null;
			 Log.d(TAG,"... MyApplication - ResetConnection(): Close InputStream.");
		 }
		 
		 if ( mBTOutputStream != null )
		 {
			 try
			 {
				 mBTOutputStream.close();
			 }
			 catch( Exception e )
			 {
          Log.d(TAG,"... MyApplication - ResetConnection(): Failed to close OutputStream. msg=" + e.getMessage() );
			 }
			 mBTOutputStream = null;
			 Log.d(TAG,"... MyApplication - ResetConnection(): Close OutputStream.");
		 }
		 
		 if ( mBTSocket != null )
		 {
			 try
			 {
				 mBTSocket.close();
			 }
			 catch( Exception e )
			 {
          Log.d(TAG,"... MyApplication - ResetConnection(): Failed to close BTSocket. msg=" + e.getMessage() );
			 }
			 mBTSocket = null;
			 Log.d(TAG,"... MyApplication - ResetConnection(): Close BTSocket.");
		 }
		 
	 }	
	
	  public boolean connect()
	  {
		  boolean ret = false;
		  
		  ResetConnection();
		
		  // The adapter is fetched once and reused for later connects.
		  if ( mBTAdapter == null ) mBTAdapter = BluetoothAdapter.getDefaultAdapter();

		  // The device is resolved on every connect, so it follows the last SetDeviceAddress.
		  mBTDevice  = mBTAdapter.getRemoteDevice( mPeerMAC );
		  
		  
	      // Every step below returns false on an exception. A socket created before a failed step
	      // stays in mBTSocket until the next ResetConnection closes it.
	      try 
	      {
	          mBTSocket = mBTDevice.createRfcommSocketToServiceRecord( MY_UUID );
	      } 
	      catch (Exception e) 
	      { 
	          return ret; 
	      }
		  
	      try
	      {
	      	mBTSocket.connect();
	      }
	      catch ( Exception e )
	      {
          Log.d(TAG,"... MyApplication - connect(): Exception thrown during connect: " + e.getMessage() );
	      return ret;
	         
	      }

	      try
	      {
	       	 mBTOutputStream = mBTSocket.getOutputStream();
	      }
	      catch ( Exception e )
	      {
	    	  return ret;
	      }
	      
	      try
	      {
	      	mBTInputStream = mBTSocket.getInputStream();
	      }
	      catch ( Exception e )
	      {
	      	return ret;
	      }

	       // Once made, the same ConnectedThread object is kept across calls. It receives the
	       // fresh streams and this application before start() and Reasume() are called.
	       if ( mConnectedThread == null )
	       {
	    	   mConnectedThread = new ConnectedThread();
	       }
	       
	       mConnectedThread.SetInputStream( mBTInputStream );
	       mConnectedThread.SetOutputStrem( mBTOutputStream );       
	       mConnectedThread.SetApplication( this );
	       mConnectedThread.start();
	       mConnectedThread.Reasume();
 	       ret = true;
  		   Log.d(TAG,"... MyApplication - connect(): CONNECTED THREAD RUNNING!");
	      
 		   return ret;
	  }


		/**
		 * Parameters are cleared only when an activity is active to be told about the failure.
		 */
		public void FeilureReceive()
		{
			if ( activeActivity != null )
			{
				parameters.ClearAllParameters();
				activeActivity.FeilureReceive();
			}
		}
 


		final int RECIEVE_MESSAGE = 1;

		Queue<Integer> fifo = new LinkedList<Integer>();
		int frame[] = new int[512];
		int mframeCounter = 0;
      	

		 /**
		  * Creates the single shared Parameters on first use, so callers never get null from here.
		  */
		 public Parameters GetParameters()
		 {
			 CheckIfExistsParameters();
			 return parameters;
		 }
		 


		public void CheckIfExistsParameters()
		{
			 if ( parameters == null )
			 {
				 parameters = new Parameters( this );
			 }
		}



		long preferencesTest = 1000;
	    

		public void FrameDecode()
		{
			if( activeActivity != null )
			{
				activeActivity.FrameDecoded();
			}
		}

	    
		/**
		 * "Connected" here means the reader thread exists and is alive; the socket itself is not
		 * checked.
		 */
		public boolean IsConnected()
		{
			return mConnectedThread != null && mConnectedThread.isAlive() == true;
		}
	    
}
