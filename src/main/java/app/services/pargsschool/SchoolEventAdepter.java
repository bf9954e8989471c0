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
	private static LayoutInflater inflater = null;
	ArrayList<Integer> colors;

	int index1 = -1;

	public SchoolEventAdepter(Activity a, List<Events> d) {
		activity = a;
		data = d;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, final ViewGroup parent) {
		View vi = convertView;
		// cycle through the colour list, one colour per row
		index1 = position % colors.size();

		if (convertView == null)
			vi = inflater.inflate(R.layout.list_events, null);

		TextView doctorName = (TextView) vi.findViewById(R.id.title);
		RoundedLetterView rlv = (RoundedLetterView) vi.findViewById(R.id.rlv_name_view);

		final Events videoList = data.get(position);
		doctorName.setText(videoList.getEventName());

		if (videoList.getEventName().length() == 0) {
			rlv.setTitleText("A");
		} else {
			String name = videoList.getEventName().substring(0, 1).toUpperCase();
			rlv.setTitleText(name.toUpperCase());
		}
		rlv.setBackgroundColor(colors.get(index1));
		doctorName.setTextColor(colors.get(index1));

		vi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(parent.getContext(), ShowEventDetail.class);
				i.putExtra("eventTitle", videoList.getEventName());
				i.putExtra("eventDate", videoList.getEventDate());
				i.putExtra("eventTime", videoList.getEventTime());
				i.putExtra("eventDetail", videoList.getEventDesc());
				i.putExtra("eventId", videoList.getEventId());
				parent.getContext().startActivity(i);
			}
		});
		return vi;
	}
}
