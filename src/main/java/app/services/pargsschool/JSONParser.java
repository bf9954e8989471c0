/*
 * Turns a string map into a form-encoded string, sends it over HttpURLConnection and parses the
 * whole reply as one JSON object; any exception along the way is printed and becomes a null result
 * the caller must check.
 */
package app.services.pargsschool;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JSONParser {

	/**
	 * Sends the params form-encoded, as the body for "POST" or as the query for "GET",
	 * and parses the reply; null when either fails
	 * */
	public JSONObject makeHttpRequest(String url, String method, HashMap<String, String> params) {
		try {
			// Pairs are joined with '&' in the map's iteration order, which a HashMap does not
			// fix; e.g. {tpid: "GR 1"} becomes tpid=GR+1, since URLEncoder turns a space into '+'.
			// A null map, key or value throws here and ends in null.
			StringBuilder query = new StringBuilder();
			for (Map.Entry<String, String> p : params.entrySet()) {
				if (query.length() > 0)
					query.append('&');
				query.append(URLEncoder.encode(p.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(p.getValue(), "UTF-8"));
			}
			HttpURLConnection conn;
			// Only the exact string "POST" sends a body; any other method, "post" included,
			// becomes a GET, and an empty map then leaves the URL ending in a bare '?'.
			if (method.equals("POST")) {
				conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				OutputStream os = conn.getOutputStream();
				os.write(query.toString().getBytes("UTF-8"));
				os.close();
			} else {
				conn = (HttpURLConnection) new URL(url + "?" + query).openConnection();
			}
			// getInputStream throws for an unreachable host or an error status such as 404, so
			// those cases also return null.
			BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			StringBuilder json = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null)
				json.append(line).append('\n');
			reader.close();
			// An empty body, or one that is not a JSON object, makes JSONObject throw, which again
			// yields null.
			return new JSONObject(json.toString());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
