/*
 * Robolectric tests that drive the app's screens in-process against a local HTTP server fed from a
 * tab-separated rows file. The server starts once per class, and tests that need a GR number write
 * it straight into the session preferences before starting a screen. Helpers build activities,
 * take the next started Intent and wait for list adapters filled by background loading.
 */
package app.services.pargsschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import server.SchoolServer;

@RunWith(RobolectricTestRunner.class)
public class SchoolAppTest {

	static HttpServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 lets the system pick a free port; pointAt reads the port actually bound.
		server = SchoolServer.start(0, Paths.get("stubs/school-rows.tsv"));
		pointAt(server);
	}

	@AfterClass
	public static void stopServer() {
		// A delay of 0 stops the server at once without waiting for open exchanges.
		server.stop(0);
	}

	/** The app's URLs stay; the proxy settings send them to the stand-in */
	static void pointAt(HttpServer s) {
		// HttpURLConnection then sends every plain HTTP request to this host and port whatever
		// host the URL names, and the server dispatches on the path alone.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(s.getAddress().getPort()));
	}

	static SharedPreferences session() {
		// Same name and mode as SessionManager, so values written here are what the app reads;
		// Robolectric gives each test a fresh application, so nothing carries over between tests.
		return RuntimeEnvironment.getApplication().getSharedPreferences(SessionManager.PREF_NAME, Context.MODE_PRIVATE);
	}

	static <T extends Activity> T start(Class<T> screen) {
		// setup runs create, start and resume and makes the views visible, so lists are laid out
		// and getChildAt returns rows.
		return Robolectric.buildActivity(screen).setup().get();
	}

	static String started(Activity from) {
		// getNextStartedActivity removes the Intent it returns, so each call checks one start;
		// with none queued this throws a NullPointerException.
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	/** Waits, bounded, for the AsyncTask to hand the list its adapter */
	static ListView loaded(Activity a, int id) throws InterruptedException {
		ListView lv = a.findViewById(id);
		// At most 200 rounds of 25 ms, about 5 s; idling the main looper runs the posted result so
		// the adapter can be set. On timeout the list comes back without an adapter and the
		// caller's getAdapter() call fails.
		for (int i = 0; i < 200 && lv.getAdapter() == null; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return lv;
	}

	@Test
	public void mainActivityButtonsOpenTheirScreens() {
		MainActivity main = start(MainActivity.class);
		// Each click is checked straight away because started consumes the queued Intent.
		main.findViewById(R.id.btnClasses).performClick();
		assertEquals(SchoolClass.class.getName(), started(main));
		main.findViewById(R.id.btnEvents).performClick();
		assertEquals(SchoolEvent.class.getName(), started(main));
		main.findViewById(R.id.btnHolidays).performClick();
		assertEquals(SchoolHoliday.class.getName(), started(main));
	}

	@Test
	public void withoutGRNumberTheUserMustAddOne() {
		SchoolClass classes = start(SchoolClass.class);
		// With no stored GR number the class screen must finish itself and queue AddNewGRNumber;
		// that same Intent then builds the add screen.
		assertTrue(classes.isFinishing());
		Intent next = shadowOf(classes).getNextStartedActivity();
		assertEquals(AddNewGRNumber.class.getName(), next.getComponent().getClassName());

		AddNewGRNumber add = Robolectric.buildActivity(AddNewGRNumber.class, next).setup().get();
		// An empty field must give the prompt toast, store nothing and keep the screen open.
		add.findViewById(R.id.btnSave).performClick();
		assertEquals("Please Enter GR Number", ShadowToast.getTextOfLatestToast());
		assertNull(session().getString(SessionManager.KEY_GR_NO, null));
		assertFalse(add.isFinishing());

		((EditText) add.findViewById(R.id.grNumber)).setText("GR-1042");
		add.findViewById(R.id.btnSave).performClick();
		assertEquals("GR Number Saved", ShadowToast.getTextOfLatestToast());
		assertTrue(add.isFinishing());
		// checkLogin now finds the number, so it returns false and starts nothing.
		assertFalse(new SessionManager(add).checkLogin());
	}

	@Test
	public void classListShowsTheServersClassesForTheTpid() throws Exception {
		session().edit().putString(SessionManager.KEY_GR_NO, "GR-1042").commit();
		// The rows file holds two class rows for this tpid, expected in file order.
		ListView lv = loaded(start(SchoolClass.class), R.id.listClassView);
		assertEquals(2, lv.getAdapter().getCount());
		assertEquals("Class 1-A", ((TextView) lv.getChildAt(0)).getText().toString());
		assertEquals("Class 2-B", ((TextView) lv.getChildAt(1)).getText().toString());
	}

	@Test
	public void classListIsEmptyWhenTheServerHoldsNoneOrIsGone() throws Exception {
		session().edit().putString(SessionManager.KEY_GR_NO, "GR-1042").commit();
		// An empty rows file makes the server answer with success 0; the list must still get an
		// adapter, only with no rows.
		HttpServer none = SchoolServer.start(0, Files.createTempFile("rows", ".tsv"));
		pointAt(none);
		try {
			assertEquals(0, loaded(start(SchoolClass.class), R.id.listClassView).getAdapter().getCount());
			// With the server stopped the request fails and the parser returns null, which must
			// also end in an empty list rather than a missing adapter.
			none.stop(0);
			assertEquals(0, loaded(start(SchoolClass.class), R.id.listClassView).getAdapter().getCount());
		} finally {
			none.stop(0);
			// Restores the shared server for later tests even when an assertion fails.
			pointAt(server);
		}
	}

	@Test
	public void eventListShowsBadgesInTurnAndOpensTheDetail() throws Exception {
		session().edit().putString(SessionManager.KEY_GR_NO, "GR-1042").commit();
		SchoolEvent events = start(SchoolEvent.class);
		ListView lv = loaded(events, R.id.listEview);
		// Badge and title colours must follow this resource array by row position, and the letter
		// is the title's first character in upper case, with "A" for the empty title.
		int[] colors = events.getResources().getIntArray(R.array.androidcolors);
		String[] titles = {"sports day", "Prize giving", ""};
		String[] letters = {"S", "P", "A"};
		assertEquals(3, lv.getAdapter().getCount());
		for (int i = 0; i < 3; i++) {
			TextView title = lv.getChildAt(i).findViewById(R.id.title);
			RoundedLetterView badge = lv.getChildAt(i).findViewById(R.id.rlv_name_view);
			assertEquals(titles[i], title.getText().toString());
			assertEquals(letters[i], badge.titleText);
			assertEquals(colors[i], badge.backgroundColor);
			assertEquals(colors[i], title.getCurrentTextColor());
		}

		// Clicking the first row must start ShowEventDetail with that event's id and text as
		// extras; building the detail screen from that Intent checks they land in the right views.
		lv.getChildAt(0).performClick();
		Intent detail = shadowOf(events).getNextStartedActivity();
		assertEquals("10", detail.getStringExtra("eventId"));
		ShowEventDetail shown = Robolectric.buildActivity(ShowEventDetail.class, detail).setup().get();
		assertEquals("sports day", ((TextView) shown.findViewById(R.id.eventTitle)).getText().toString());
		assertEquals("2026-12-18", ((TextView) shown.findViewById(R.id.eventDate)).getText().toString());
		assertEquals("09:00", ((TextView) shown.findViewById(R.id.eventTime)).getText().toString());
		assertEquals("Races on the school ground", ((TextView) shown.findViewById(R.id.eventDetail)).getText().toString());
	}

	@Test
	public void menuOpensFeeScreensOnlyWhenPaid() {
		session().edit().putString(SessionManager.KEY_GR_NO, "GR-1042").commit();
		// items and opens are parallel: items[i] must start opens[i], and the first three are the
		// paid-only entries.
		int[] items = {R.id.video_lnk, R.id.principal_desk, R.id.about_school, R.id.home, R.id.add_new_gr_no, R.id.payment_status};
		Class<?>[] opens = {VideoList.class, SchoolNotify_Alert.class, SchoolInfo.class, MainActivity.class, AddNewGRNumber.class, SchoolGRL.class};
		for (Class<? extends Activity> screen : List.of(SchoolClass.class, SchoolEvent.class, SchoolInfo.class)) {
			for (String status : new String[] {null, "1"}) {
				// Putting null removes the key, so getPaymentStatus falls back to "0"; "1" is the
				// paid case.
				session().edit().putString(SessionManager.KEY_PAYMENT_STATUS, status).commit();
				Activity a = start(screen);
				a.findViewById(R.id.btnMenu).performClick();
				// Each item is handed straight to the activity, which is its own click listener,
				// so the popup never has to be shown.
				Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
				for (int i = 0; i < items.length; i++) {
					// Cleared so the toast read below comes from this item alone.
					ShadowToast.reset();
					assertTrue(((PopupMenu.OnMenuItemClickListener) a).onMenuItemClick(menu.findItem(items[i])));
					if (i < 3 && status == null) {
						// Nothing may be queued, since intents from earlier items were already
						// taken by started.
						assertNull(shadowOf(a).getNextStartedActivity());
						assertEquals("Please Pay Fees By Clicking Payment Status Button", ShadowToast.getTextOfLatestToast());
					} else {
						assertEquals(opens[i].getName(), started(a));
					}
				}
			}
		}
	}

	@Test
	public void schoolInfoShowsTheWebsite() {
		TextView website = start(SchoolInfo.class).findViewById(R.id.website);
		assertEquals("Website : http://www.school.example/", website.getText().toString());
	}
}
