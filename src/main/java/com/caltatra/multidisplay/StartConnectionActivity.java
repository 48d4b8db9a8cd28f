/*
 * Lists the phone's bonded Bluetooth devices and, when a row is picked, stores that device's
 * address in the application and asks it to connect. A connect that succeeds shows a toast naming
 * the device and closes the screen. One that fails shows a toast and keeps the list open for
 * another pick.
 */
package com.caltatra.multidisplay;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.example.multidisplay.R;

import java.util.ArrayList;
import java.util.Set;

/**
 * Lists the paired devices; picking one connects the application's link to it.
 */
public class StartConnectionActivity extends BaseActivity
{
	/**
	 * Holds the devices in the order their rows are added, so list position i maps to
	 * pairedDevices.get(i) in onItemClick.
	 */
	ArrayList<BluetoothDevice> pairedDevices = new ArrayList<BluetoothDevice>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start_connection);

		ArrayAdapter<String> devicesAdapter = new ArrayAdapter<String>(this, R.layout.device_name);
		Set<BluetoothDevice> bondedDevices = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
		if ( bondedDevices != null )
		{
			for ( BluetoothDevice device : bondedDevices )
			{
				pairedDevices.add( device );
				devicesAdapter.add( device.getName() + "\n" + device.getAddress() );
			}
		}
		// The placeholder row has no device behind it, so picking it does nothing.
		if ( pairedDevices.isEmpty() )
			devicesAdapter.add( getString( R.string.none_paired ) );

		ListView devicesList = (ListView)findViewById(R.id.paired_devices);
		devicesList.setAdapter( devicesAdapter );
		devicesList.setOnItemClickListener( new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions at or past the list's size have no device behind them, and this check
				// keeps get() from throwing on them.
				if ( position < pairedDevices.size() )
					Connect( pairedDevices.get( position ) );
			}
		});
	}

	void Connect( BluetoothDevice device )
	{
		// The address is set first because connect() goes to the address set last.
		myApplication.SetDeviceAddress( device.getAddress() );
		if ( myApplication.connect() )
		{
			Toast.makeText( this, getString( R.string.title_connected_to, device.getName() ), Toast.LENGTH_SHORT ).show();
			finish();
		}
		else
		{
			Toast.makeText( this, R.string.not_connected, Toast.LENGTH_SHORT ).show();
		}
	}
}
