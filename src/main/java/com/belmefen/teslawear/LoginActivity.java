package com.belmefen.teslawear;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.belmefen.teslawear.api.ApiRequestQueue;
import com.belmefen.teslawear.api.TeslaRequest;
import com.belmefen.teslawear.api.request.AuthRequests;
import com.belmefen.teslawear.model.User;
import com.belmefen.teslawear.util.Env;

import java.net.HttpCookie;
import java.util.List;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

	private EditText etEmail;
	private EditText etPassword;
	private Button btnSignIn;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		
		etEmail = (EditText) findViewById(R.id.etEmail);
		etPassword = (EditText) findViewById(R.id.etPassword);
		
		btnSignIn = (Button) findViewById(R.id.btnSignIn);
		btnSignIn.setOnClickListener(this);
	}

	//=============================================================================================
	// Activity Lifecycle
	//=============================================================================================


	@Override
	public void onStart() {
		super.onStart();
		// onStart runs every time this screen becomes visible, not only on creation, so the portal
		// session request repeats on each return here.
		fetchTeslaPortalSessionToken();
	}
	
	//=============================================================================================
	// Tesla API - Request Helpers
	//=============================================================================================
	
	/**
	 * Fetches the Tesla Portal Session Token & corresponding cookie, which is necessary to make
	 * Tesla API calls. 
	 */
	private void fetchTeslaPortalSessionToken() {
		// Show the loading dialog
		showLoadingDialog(null, "Contacting Tesla...", false, null);
		
		// Perform the request
		TeslaRequest<String> request = AuthRequests.createGetPortalSessionRequest(
			// The response body is not used
			new Response.Listener<String>() {
				@Override
				public void onResponse(String r) {
					dismissLoadingDialog();
				}
			},
			new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError e) {
					dismissLoadingDialog();
					
					String errorMessage = "Could not connect to Tesla";
					// Falls back to the generic text when the error is null or carries a null or
					// empty message.
					if (e != null && e.getMessage() != null && !e.getMessage().isEmpty()) {
						errorMessage = e.getMessage();
					}
					
					new AlertDialog.Builder(LoginActivity.this)
						.setMessage(errorMessage)
						.setPositiveButton("OK", null)
						.create()
						.show();
				}
			}
		);
		
		ApiRequestQueue.getInstance(this).getQueue().add(request);
	}
	
	/**
	 * Called by the {@link View.OnClickListener} implemented by this Activity once the "Sign In"
	 * button is tapped.
	 *
	 * Performs the Tesla login request with the given username & password.  
	 *
	 * If the login is successful, it attempts to fetch the Tesla User Credentials cookie/login 
	 * token, then starts the {@link MainActivity}. If unsuccessful (bad login or network error), 
	 * a message is shown to the user with the status code of the failure, if there is one. 
	 */
	private void attemptSignIn(String username, String password) {
		// Show the loading dialog
		showLoadingDialog(null, "Signing in...", false, null);
		
		// Perform the request
		TeslaRequest<String> request = AuthRequests.createPerformLoginRequest(
			username, 
			password, 
			
			// The response body is not used; the credentials come from the cookies
			new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {

					// Credentials are read before the dialog is dismissed. Missing cookies show
					// only a toast, not the status-code alert used for request errors.
					boolean success = saveTeslaCredentials();
					dismissLoadingDialog();
					
					// If all cookies/tokens were fetched successfully, jump to MainActivity
					if (success) {
						startMainActivity();
					}
					else {
						Toast.makeText(LoginActivity.this, "Failed to Sign In", Toast.LENGTH_SHORT)
							.show();
					}
				}
			},
			new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError e) {
					dismissLoadingDialog();
					
					// Network errors come without a response, so there is no status code
					String message = e.networkResponse != null
						? e.networkResponse.statusCode + " - " + e.getMessage()
						: String.valueOf(e.getMessage());
					
					// With a null error message the alert shows the text "null", for example "401
					// - null".
					new AlertDialog.Builder(LoginActivity.this)
						.setMessage(message)
						.setPositiveButton("OK", null)
						.create()
						.show();
				}
			}
		);
		
		ApiRequestQueue.getInstance(this).getQueue().add(request);
	}
	
	/**
	 * Fetches and saves the "_s_portal_session" and "user_credentials" cookies after a successful
	 * login. The cookie values are saved in the {@link com.belmefen.teslawear.model.User}
	 * instance, which is then persisted.
	 *
	 * @return true if all cookies were fetched successfully, false otherwise.
	 */
	private boolean saveTeslaCredentials() {
		// Both cookies must be found. With no cookie list, or either cookie missing, nothing is
		// saved and false is returned.
		boolean success = false;
		User user = User.getInstance(this);
		List<HttpCookie> cookies = Env.getAllCookies();
		if (cookies != null) {
			boolean gotPortalSession = false;
			boolean gotUserCredentials = false;
			// Cookie names match case-insensitively. If a name appears more than once, the last
			// value wins.
			for (HttpCookie c : cookies) {
				if (c.getName().equalsIgnoreCase(User.COOKIE_PORTAL_SESSION)) {
					user.setTeslaPortalSession(c.getValue());
					gotPortalSession = true;
				}
				else if (c.getName().equalsIgnoreCase(User.COOKIE_USER_CREDENTIALS)) {
					user.setTeslaUserCredentials(c.getValue());
					gotUserCredentials = true;
				}
			}
			
			if (gotPortalSession && gotUserCredentials) {
				// The setters above change the shared User in memory even on a partial match, but
				// it is persisted only when both values were found.
				user.save(LoginActivity.this);
				success = true;
			}
		}
		
		return success;
	}
	
	//=============================================================================================
	// Navigation
	//=============================================================================================
	
	private void startMainActivity() {
		Intent i = new Intent(this, MainActivity.class);
		startActivity(i);
		// Finishing removes the login screen from the back stack, so Back from MainActivity does
		// not return here.
		finish();
	}
	

	//=============================================================================================
	// OnClick
	//=============================================================================================
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
			
			// "Sign In" button
			case R.id.btnSignIn:
				// Field contents are sent as typed, including empty strings.
				attemptSignIn(etEmail.getText().toString(), etPassword.getText().toString());
				break;
		}
	}
}
