/*
 * Holds one school event as five strings taken as given, with no parsing of date or time; the
 * fields are private with getters only, so the values are fixed once constructed.
 */
package app.services.pargsschool;

public class Events {

	private String eventId;
	private String eventName;
	private String eventDesc;
	private String eventDate;
	private String eventTime;

	public Events(String eventId, String eventName, String eventDesc, String eventDate, String eventTime) {
		this.eventId = eventId;
		this.eventName = eventName;
		this.eventDesc = eventDesc;
		this.eventDate = eventDate;
		this.eventTime = eventTime;
	}

	public String getEventId() {
		return eventId;
	}

	public String getEventName() {
		return eventName;
	}

	public String getEventDesc() {
		return eventDesc;
	}

	public String getEventDate() {
		return eventDate;
	}

	public String getEventTime() {
		return eventTime;
	}

}
