/*
 * Shows one event from four string extras on the starting Intent, one per TextView.
 */
package app.services.pargsschool;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ShowEventDetail extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_event_detail);
		// A missing extra gives null, which TextView shows as empty text; nothing is fetched here,
		// so the sender must pass every field.
		Intent i = getIntent();
		((TextView) findViewById(R.id.eventTitle)).setText(i.getStringExtra("eventTitle"));
		((TextView) findViewById(R.id.eventDate)).setText(i.getStringExtra("eventDate"));
		((TextView) findViewById(R.id.eventTime)).setText(i.getStringExtra("eventTime"));
		((TextView) findViewById(R.id.eventDetail)).setText(i.getStringExtra("eventDetail"));
	}

}
