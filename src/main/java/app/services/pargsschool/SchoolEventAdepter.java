/*
 * Turns a list of Events into list rows, each showing the event name and a round letter badge.
 * Each row takes its colour from the androidcolors resource, cycling through it by row position.
 * Tapping a row starts ShowEventDetail with that event's fields as extras.
 */
package app.services.pargsschool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SchoolEventAdepter extends BaseAdapter{

	private Activity activity;
	private List<Events> data;
	/**
	 * Static, so it is shared by every instance, and each constructor replaces it with its own
	 * activity's inflater.
	 */
	private static LayoutInflater inflater = null;
	ArrayList<Integer> colors;

	public SchoolEventAdepter(Activity a, List<Events> d) {
		activity = a;
		data = d;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Filled once per adapter from the androidcolors array; getView needs it to be non-empty,
		// since it takes the position modulo its size.
		colors=new ArrayList<>();
		for (int color : activity.getResources().getIntArray(
				R.array.androidcolors))
			colors.add(color);
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	/**
	 * Ids are plain positions, so they change whenever the list contents change.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, final ViewGroup parent) {
		View vi = convertView;
		// cycle through the colour list, one colour per row
		int colorIndex = position % colors.size();

		// A recycled row is reused as it is; every field below is set again so it keeps no text,
		// colour or listener from its last event.
		if (convertView == null)
			vi = inflater.inflate(R.layout.list_events, null);

		TextView eventName = vi.findViewById(R.id.title);
		RoundedLetterView rlv = vi.findViewById(R.id.rlv_name_view);

		final Events event = data.get(position);
		eventName.setText(event.getEventName());

		// An empty name gets the badge "A"; otherwise the first character is upper-cased, so
		// "sports day" gives "S".
		if (event.getEventName().length() == 0) {
			rlv.setTitleText("A");
		} else {
			rlv.setTitleText(event.getEventName().substring(0, 1).toUpperCase());
		}
		// With five colours, row 7 gets index 7 % 5 = 2, and its badge and title share that
		// colour.
		rlv.setBackgroundColor(colors.get(colorIndex));
		eventName.setTextColor(colors.get(colorIndex));

		vi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(parent.getContext(), ShowEventDetail.class);
				i.putExtra("eventTitle", event.getEventName());
				i.putExtra("eventDate", event.getEventDate());
				i.putExtra("eventTime", event.getEventTime());
				// The description travels under the key "eventDetail", not under a name matching
				// its getter.
				i.putExtra("eventDetail", event.getEventDesc());
				i.putExtra("eventId", event.getEventId());
				parent.getContext().startActivity(i);
			}
		});
		return vi;
	}
}
