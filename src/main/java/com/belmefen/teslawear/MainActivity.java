/*
 * Shows the signed-in user's vehicles in a spinner and stores the chosen one as the user's
 * preferred vehicle. onCreate checks authentication first: an unauthenticated user has preferences
 * cleared and is sent to LoginActivity, otherwise the layout is set and the vehicle request is
 * queued. The response callback fills the spinner and moves it to the stored preferred vehicle,
 * and onItemSelected then writes each selection into the shared User and saves it. Logout from the
 * options menu goes through the same clear-and-redirect path.
 */
package com.belmefen.teslawear;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belmefen.teslawear.api.ApiRequestQueue;
import com.belmefen.teslawear.api.TeslaRequest;
import com.belmefen.teslawear.api.request.AuthRequests;
import com.belmefen.teslawear.model.User;
import com.belmefen.teslawear.model.Vehicle;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity 
	implements AdapterView.OnItemSelectedListener {
	
	private User user;
	/**
	 * Holds the list from the last non-empty response, and it also backs the adapter, so a spinner
	 * position is a valid index into it.
	 */
	private ArrayList<Vehicle> vehicles;
	private Vehicle selectedVehicle;
	private ArrayAdapter<Vehicle> vehicleAdapter;
	
	private Spinner spVehicles;
	private TextView tvWearActive;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		user = User.getInstance(this);
		
		// In this branch no layout is set and the views stay unassigned, so the activity is only
		// redirected and finished.
		if (!user.isAuthenticated(this)) {
			kickToLoginActivity();
		}
		else {
			setContentView(R.layout.activity_main);
			
			spVehicles = (Spinner) findViewById(R.id.spVehicles);
			spVehicles.setOnItemSelectedListener(this);
			
			tvWearActive = (TextView) findViewById(R.id.tvWearActive);
			// Stays hidden until a response with at least one vehicle arrives.
			tvWearActive.setVisibility(View.INVISIBLE);
			
			fetchVehicles();
		}
	}
	

	//=============================================================================================
	// Navigation
	//=============================================================================================
	
	/**
	 * Clears the stored preferences and sends the user back to {@link LoginActivity} to
	 * re-authenticate.
	 */
	private void kickToLoginActivity() {
		// Preferences are wiped before the redirect, and finish() removes this activity so Back
		// does not return to it.
		clearPrefs();
		Intent i = new Intent(this, LoginActivity.class);
		startActivity(i);
		finish();
	}
	

	//=============================================================================================
	// Retrieve Vehicles
	//=============================================================================================
	
	private void fetchVehicles() {
		
		// Show loading dialog
		showLoadingDialog(null, "Retrieving vehicles...", false);

		// Perform the request
		TeslaRequest<List<Vehicle>> request = AuthRequests.createGetVehiclesRequest(
			new Response.Listener<List<Vehicle>>() {

				@Override
				public void onResponse(List<Vehicle> vehicles) {
					dismissLoadingDialog();

					if (vehicles != null && vehicles.size() > 0) {
						// The request must deliver an ArrayList, or this cast throws
						// ClassCastException.
						MainActivity.this.vehicles = (ArrayList<Vehicle>) vehicles;
						
						// Create a new ArrayAdapter for the Spinner whenever a new ArrayList<Vehicle>
						// is retrieved, since the old data in the Adapter will be outdated
						vehicleAdapter = new ArrayAdapter<Vehicle>(
							MainActivity.this, 
							android.R.layout.simple_spinner_dropdown_item, 
							vehicles
						);
						
						// Move the spinner to the stored preferred vehicle, so that its first
						// selection does not overwrite the preference with the first vehicle
						spVehicles.setAdapter(vehicleAdapter);
						// If no ID matches, the spinner stays at position 0. If several match, the
						// last match wins.
						for (int i = 0; i < vehicles.size(); i++) {
							if (vehicles.get(i).id.equals(user.getPreferredVehicleId())) {
								spVehicles.setSelection(i);
							}
						}
						
						// If no preferred vehicle is stored yet, store the user's first vehicle ID
						// as the preferred ID
						if (user.getPreferredVehicleId() == null) {
							// On a first launch with vehicles [A, B], nothing matches, the spinner
							// sits at A, and A's ID is stored here.
							user.setPreferredVehicleId(vehicles.get(0).id);
							user.save(MainActivity.this);
						}
						
						tvWearActive.setVisibility(View.VISIBLE);
					}
					else {
						// A null or empty list leaves the earlier vehicles field and adapter in
						// place.
						tvWearActive.setVisibility(View.INVISIBLE);
						Toast.makeText(MainActivity.this, "No Vehicles Found!", Toast.LENGTH_SHORT)
							.show();
					}
				}
			},
			new Response.ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError e) {
					// On error, the spinner, the stored vehicles and the preference are all left
					// as they were.
					dismissLoadingDialog();
					Toast.makeText(MainActivity.this, "Failed to retrieve vehicles", Toast.LENGTH_LONG)
						.show();
				}
			}
		);
		
		// The request runs asynchronously, and the listeners above run later, once it completes.
		ApiRequestQueue.getInstance(this).getQueue().add(request);
	}
	
	
	//=============================================================================================
	// Options Menu
	//=============================================================================================
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean didActionComplete = false;
		
		// Logout reuses the same path as a failed authentication check.
		if (item.getItemId() == R.id.action_logout) {
			kickToLoginActivity();
			didActionComplete = true;
		}
		else {
			didActionComplete = super.onOptionsItemSelected(item);
		}
		
		return didActionComplete;
	}
	

	//=============================================================================================
	// Spinner Listeners
	//=============================================================================================
	
	@Override
	public void onItemSelected(AdapterView<?> spinnerToListenTo, View v, int selectedIndex, long rowId) {
		// This also fires for the spinner's first selection and for setSelection, so the
		// preference is saved and the toast is shown then too.
		if (vehicles != null && vehicles.size() > 0) {
			Vehicle selectedVehicle = vehicles.get(selectedIndex);
			user.setPreferredVehicleId(selectedVehicle.id);
			user.save(this);
			Toast.makeText(this, selectedVehicle.vin + " set as preferred vehicle", Toast.LENGTH_SHORT)
				.show();
		}
	}

	/**
	 * With nothing selected, the stored preference is kept unchanged.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// No impl
	}
}
