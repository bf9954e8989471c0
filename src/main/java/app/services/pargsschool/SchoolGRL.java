/*
 * Only shows the payment status layout, which the shared menu's payment status entry opens.
 */
package app.services.pargsschool;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SchoolGRL extends AppCompatActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_school_grl);
	}

}
