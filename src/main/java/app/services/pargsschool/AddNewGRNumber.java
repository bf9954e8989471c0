/*
 * Screen where the user types a GR number; saveGRNumber stays public with a single View parameter
 * because the layout binds it to the save button by name, and it stores the number through
 * SessionManager before closing.
 */
package app.services.pargsschool;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class AddNewGRNumber extends AppCompatActivity {

	EditText grNumber;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_new_gr_number);
		grNumber = findViewById(R.id.grNumber);
	}

	public void saveGRNumber(View view){
		String gr = grNumber.getText().toString().trim();
		// trim makes a whitespace-only entry count as empty, so nothing is stored and the screen
		// stays open for another try.
		if (gr.length() == 0) {
			Toast.makeText(getApplicationContext(), "Please Enter GR Number",Toast.LENGTH_LONG).show();
			return;
		}
		new SessionManager(getApplicationContext()).storeGRNumber(gr);
		Toast.makeText(getApplicationContext(), "GR Number Saved",Toast.LENGTH_LONG).show();
		finish();
	}

}
