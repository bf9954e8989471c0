/*
 * Shows each Classes item as one line of text, reusing ArrayAdapter's built-in row and its view
 * recycling.
 */
package app.services.pargsschool;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class SchoolClassAdepter extends ArrayAdapter<Classes>{

	public SchoolClassAdepter(Activity a, List<Classes> d) {
		super(a, android.R.layout.simple_list_item_1, d);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// simple_list_item_1 is a bare TextView, so the cast holds; the default text from toString
		// is replaced with the class name.
		TextView className = (TextView) super.getView(position, convertView, parent);
		className.setText(getItem(position).getClassName());
		return className;
	}
}
