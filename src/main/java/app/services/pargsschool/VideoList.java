/*
 * Screen that only inflates its layout; it loads no data and keeps no state.
 */
package app.services.pargsschool;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class VideoList extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_list);
	}

}
