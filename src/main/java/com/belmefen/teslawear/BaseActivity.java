/*
 * Gives subclasses the app's default shared preferences, one shared editor, and a single tracked
 * loading dialog. The preferences and editor are created in onCreate, so subclasses must call
 * super.onCreate before using the preference helpers; until then both are null. The show and
 * dismiss methods work as a pair around one dialog reference, so at most one loading dialog is
 * tracked at a time.
 */
package com.belmefen.teslawear;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

public class BaseActivity extends Activity {

	private SharedPreferences prefs;
	/**
	 * One editor instance is handed out on every call, so edits made through getPrefsEditor and
	 * the commit in clearPrefs share the same pending state.
	 */
	private SharedPreferences.Editor prefsEditor;
	
	private ProgressDialog loadingDialog;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefsEditor = prefs.edit();
	}
	
	protected SharedPreferences getPrefs() {
		return prefs;
	}
	
	protected SharedPreferences.Editor getPrefsEditor() {
		return prefsEditor;
	}

	protected void clearPrefs() {
		prefsEditor.clear().commit();
	}
	
	//=============================================================================================
	// Loading Dialog
	//=============================================================================================
	
	protected void showLoadingDialog(String title, String message, boolean dismissable) {
		showLoadingDialog(title, message, dismissable, null);
	}
	
	protected void showLoadingDialog(
		String title, 
		String message, 
		boolean dismissable, 
		DialogInterface.OnCancelListener onCancel
	) {
		// While a dialog is still visible the call does nothing, so a second show neither stacks a
		// dialog nor replaces the current message or cancel listener.
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			// The dialog is indeterminate, and dismissable is passed as its cancelable flag.
			loadingDialog = ProgressDialog.show(this, title, message, true, dismissable);
			loadingDialog.setOnCancelListener(onCancel);
		}
	}
	
	protected void dismissLoadingDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
			// Clearing the reference lets the next show create a fresh dialog.
			loadingDialog = null;
		}
	}
}
