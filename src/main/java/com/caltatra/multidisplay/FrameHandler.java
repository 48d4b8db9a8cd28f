/*
 * Receives messages whose what 1 carries an int array that the shared parameter list decodes
 * before the resumed activity, if any, gets FrameDecoded; what 2 is passed to the application as a
 * failure. SetApplication must run before the first message.
 */
package com.caltatra.multidisplay;

import android.os.Handler;
import android.os.Message;

import com.caltatra.parameters.Parameters;

public class FrameHandler extends Handler {
	
	final int RECEIVE_MESSAGE = 1;		
	final int FEILURE_MESSAGE = 2;	
	int[] readBuf;
	
	private MyApplication mApplication = null;
	private Parameters parameters = null;
	
	
	
	public void SetApplication(MyApplication _application) {
		mApplication = _application;
		parameters = mApplication.GetParameters();
		
	}
	
	@Override
	 public void handleMessage(Message msg) {

     switch (msg.what) {
       case RECEIVE_MESSAGE: 													// if receive massage

		readBuf = (int[]) msg.obj;
    	parameters.DecodeData(readBuf);

		if (mApplication.activeActivity != null) {
			mApplication.activeActivity.FrameDecoded();
		}
		
	   break;
		case FEILURE_MESSAGE:  //Błąd Połączenia
		mApplication.FeilureReceive();
		break;
		}

     }

	
}
