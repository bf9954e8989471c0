/*
 * Wraps the private "SchoolSession" preferences that hold the GR number and the fee status; any
 * Context may build an instance, since each one opens the same shared file.
 */
package app.services.pargsschool;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class SessionManager {

	static final String PREF_NAME = "SchoolSession";
	static final String KEY_GR_NO = "grNo";
	static final String KEY_PAYMENT_STATUS = "paymentStatus";

	SharedPreferences pref;
	Context _context;

	public SessionManager(Context context) {
		_context = context;
		pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	public void storeGRNumber(String grNo) {
		// commit writes synchronously, so a check made right after, such as checkLogin on another
		// instance, already sees the value.
		pref.edit().putString(KEY_GR_NO, grNo).commit();
	}

	/**
	 * Without a stored GR number, sends the user to AddNewGRNumber and returns true
	 * */
	public boolean checkLogin() {
		if (pref.getString(KEY_GR_NO, null) == null) {
			// NEW_TASK lets the start work from a non-Activity context such as the application
			// context; a true result tells the caller to stop its own screen.
			Intent i = new Intent(_context, AddNewGRNumber.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			_context.startActivity(i);
			return true;
		}
		return false;
	}

	/**
	 * The stored fee status: "1" when paid, "0" when none is stored
	 * */
	public String getPaymentStatus() {
		// Storing a null status removes the key, so it reads back as "0".
		return pref.getString(KEY_PAYMENT_STATUS, "0");
	}

}
