/*
 * Shows the school information layout with a website line, and carries the same pop-up navigation
 * menu as the list screens. The payment status is read once at creation and gates the video,
 * principal desk and school info entries on the value "1". Unlike the list screens, this activity
 * does not call checkLogin, so it opens regardless of that result.
 */
package app.services.pargsschool;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class SchoolInfo extends AppCompatActivity implements
		PopupMenu.OnMenuItemClickListener{

	SessionManager session;
	String st;
	TextView wb;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_school_info);
		session = new SessionManager(getApplicationContext());
		 // Read only here, so a payment made later is not seen until this activity is created
		 // again.
		 st=session.getPaymentStatus();
		wb=findViewById(R.id.website);
		// The text is parsed as HTML, so the anchor's link text is what appears on screen, not the
		// tag.
		wb.setText(Html.fromHtml("Website : <a href='http://www.school.example/'>http://www.school.example/</a>"));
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
				// Any status other than exactly "1" shows the payment toast instead of opening the
				// video list.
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
				// This is the only target started from the base context and without added flags.
				Intent p = new Intent(getBaseContext(), MainActivity.class);
				startActivity(p);
				return true;

			// Adding a GR number and payment status stay available whatever the payment status is.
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

			// Even from this screen, choosing this entry starts SchoolInfo again when the status
			// is "1".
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
		// Unmatched ids return false so the menu treats them as unhandled.
		return false;
	}

}
