/*
 * The app's start under Robolectric, which hosts it here in place of a phone; no device is
 * needed. It pairs the ECU stand-in, opens the launcher screen as the phone would, prints what
 * the screen shows and saves a picture of it as target/start.png.
 * Run it with: mvn -q test -Dtest=Start
 */
package com.caltatra.stubs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltatra.multidisplay.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start
{
	@Test
	public void Run() throws Exception
	{
		new Ecu().Pair();
		MainActivity main = Robolectric.buildActivity( MainActivity.class ).setup().get();
		View screen = main.getWindow().getDecorView();
		Print( screen );

		Bitmap picture = Bitmap.createBitmap( screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888 );
		screen.draw( new Canvas( picture ) );
		try ( FileOutputStream out = new FileOutputStream( "target/start.png" ) )
		{
			picture.compress( Bitmap.CompressFormat.PNG, 100, out );
		}
		System.out.println( "picture: target/start.png" );
	}

	static void Print( View view )
	{
		if ( view instanceof TextView )
			System.out.println( "[" + ((TextView) view).getText() + "]" );
		if ( view instanceof ViewGroup )
			for ( int i = 0; i < ((ViewGroup) view).getChildCount(); i++ )
				Print( ((ViewGroup) view).getChildAt( i ) );
	}
}
