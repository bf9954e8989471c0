/*
 * Loads the school's events from the server and lists them, with the same pop-up navigation menu
 * as the other school screens. onCreate reads the payment status, closes the screen when
 * checkLogin reports true, and otherwise starts LoadAllEvents. The task's background step posts a
 * request and turns each returned row into an Events object, which it appends to eventList.
 * onPostExecute then runs on the main thread: it dismisses the dialog, shows a toast if anything
 * threw, and hands eventList to SchoolEventAdepter. Tapping a row opens the detail screen through
 * the adapter.
 */
package app.services.pargsschool;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SchoolEvent extends AppCompatActivity implements
		PopupMenu.OnMenuItemClickListener{

	JSONParser jParser = new JSONParser();

	private static String url_all_events = "http://www.school.example/mobilefiles/showEvent.php";

	private static final String TAG_SUCCESS = "success";
	private static final String TAG_PRODUCTS = "products";

	static final String TAG_EID = "sevId";
	static final String TAG_EVENTNAME = "eventTitle";
	static final String TAG_EVENTDESC = "eventTxt";
	static final String TAG_EVENTDATE = "eventDate";
	static final String TAG_EVENTTIME = "eventTime";

	/**
	 * Set only when the response reports success; the loop below reads it and nothing else in this
	 * class uses it.
	 */
	JSONArray eventLt = null;

	private List<Events> eventList;

	private ListView lv;
	String st;
	SessionManager session;
	private ProgressDialog pDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_school_event);
		session = new SessionManager(getApplicationContext());
		 // Captured once at creation, so the menu checks below use this value until the activity
		 // is recreated.
		 st=session.getPaymentStatus();
		// A true result ends the activity here, so no list, request or view lookup happens for
		// that case.
		if(session.checkLogin()) {
			finish();
			return;
		}


		// Created before the task runs because the background loop appends directly into it and
		// the adapter receives the same list object.
		eventList = new ArrayList<Events>();

		new LoadAllEvents().execute();
		// lv is assigned after the task starts; this holds because onPostExecute cannot run on the
		// main thread until onCreate returns.
		lv = findViewById(R.id.listEview);

	}
	public void showPopup(View view){
		PopupMenu popup = new PopupMenu(this,view);
		popup.setOnMenuItemClickListener(this);
		MenuInflater inflater= popup.getMenuInflater();
		inflater.inflate(R.menu.popupmenu,popup.getMenu());
		popup.show();
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		switch(item.getItemId()){
			case R.id.video_lnk:
				// Video, principal desk and school info open only for status "1"; every other
				// value gets the same payment toast.
				if(st.equals("1")) {
					Intent ci = new Intent(getApplicationContext(), VideoList.class);
					ci.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					ci.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(ci);
				}else{
					Toast.makeText(getApplicationContext(), "Please Pay Fees By Clicking Payment Status Button",Toast.LENGTH_LONG).show();
				}
				return true;

			case R.id.principal_desk:
				if(st.equals("1")) {
					Intent ce = new Intent(getApplicationContext(), SchoolNotify_Alert.class);
					ce.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					ce.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(ce);
				}else{
					Toast.makeText(getApplicationContext(), "Please Pay Fees By Clicking Payment Status Button",Toast.LENGTH_LONG).show();
				}
				return true;

			case R.id.home:
				// Home uses the base context and no flags, while the other targets add CLEAR_TOP
				// and NEW_TASK.
				Intent p = new Intent(getBaseContext(), MainActivity.class);
				startActivity(p);
				return true;

			// This entry and the payment status entry are open regardless of payment status.
			case R.id.add_new_gr_no:
				Intent co = new Intent(getApplicationContext(), AddNewGRNumber.class);
				co.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				co.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(co);
				return true;

			case R.id.payment_status:
				Intent ck = new Intent(getApplicationContext(), SchoolGRL.class);
				ck.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				ck.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(ck);
				return true;

			case R.id.about_school:
				if(st.equals("1")) {
					Intent cg = new Intent(getApplicationContext(), SchoolInfo.class);
					cg.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					cg.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(cg);
				}else{
					Toast.makeText(getApplicationContext(), "Please Pay Fees By Clicking Payment Status Button",Toast.LENGTH_LONG).show();
				}
				return true;


		}
		// Returning false tells the menu the item was not handled here.
		return false;
	}

	class LoadAllEvents extends AsyncTask<String, String, String> {
		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if(pDialog != null)
				pDialog = null;
			pDialog = new ProgressDialog(SchoolEvent.this);
			pDialog.setMessage("Loading Events. Please wait...");
			pDialog.setIndeterminate(false);
			// The dialog cannot be cancelled by the user and closes only in onPostExecute.
			pDialog.setCancelable(false);
			pDialog.show();
		}

		/**
		 * getting all events from url
		 * */
		protected String doInBackground(String... args) {
			HashMap<String, String> params = new HashMap<>();
			params.put("tpid", "YOUR_TPID");
			// getting JSON string from URL
			JSONObject json = jParser.makeHttpRequest(url_all_events, "POST", params);


			// Any exception in parsing, including a null response making getInt throw, is
			// converted into a returned error string.
			try {
				// Checking for SUCCESS TAG
				int success = json.getInt(TAG_SUCCESS);

				// Any success value other than 1 skips parsing and returns null, so an empty list
				// is shown without a toast.
				if (success == 1) {
					// events found
					// Getting Array of events
					eventLt = json.getJSONArray(TAG_PRODUCTS);

					// looping through all events
					for (int i = 0; i < eventLt.length(); i++) {
						// If a row misses one of the five keys, getString throws; rows before it
						// stay in eventList and the error toast still appears.
						JSONObject c = eventLt.getJSONObject(i);

						// Storing each json item in variable
						String eid = c.getString(TAG_EID);
						// The values are passed to the Events constructor as id, name,
						// description, date, time, not in the order they are read here.
						String evd = c.getString(TAG_EVENTNAME);
						String evdt = c.getString(TAG_EVENTDATE);
						String evdesc = c.getString(TAG_EVENTDESC);
						String evtime = c.getString(TAG_EVENTTIME);

						// creating new event
						Events evt = new Events(eid, evd, evdesc, evdt, evtime);

						// adding event to list
						eventList.add(evt);

					}
				}

			} catch (Exception e) {
				e.printStackTrace();
				// onPostExecute only tests this for null and never displays its text.
				return e.toString();
			}

			return null;
		}

		/**
		 * After completing background task Dismiss the progress dialog
		 * **/
		protected void onPostExecute(String error) {
			// dismiss the dialog after getting all events
			pDialog.dismiss();
			// The adapter is still set after this toast, so partial or empty results are
			// displayed.
			if (error != null)
				Toast.makeText(getApplicationContext(), "Could Not Load Events. Please Try Again",Toast.LENGTH_LONG).show();

			// updating UI from Background Thread
			SchoolEvent.this
					.runOnUiThread(new Runnable() {
						public void run() {

							SchoolEventAdepter adapter = new SchoolEventAdepter(
									SchoolEvent.this, eventList);
							lv.setAdapter(adapter);

						}
					});

		}

	}
}
