/*
 * Home screen whose three handlers each start one listing screen; they stay public with a single
 * View parameter because the layout binds them by name to its buttons, and a renamed handler only
 * fails when its button is clicked.
 */
package app.services.pargsschool;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}

	public void showClasses(View view){
		Intent c = new Intent(getBaseContext(), SchoolClass.class);
		startActivity(c);
	}

	public void showEvents(View view){
		Intent e = new Intent(getBaseContext(), SchoolEvent.class);
		startActivity(e);
	}

	public void showHolidays(View view){
		Intent h = new Intent(getBaseContext(), SchoolHoliday.class);
		startActivity(h);
	}

}
