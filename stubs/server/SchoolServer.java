/*
 * Stand-in for the school's web server (http://www.school.example/mobilefiles/...), which can't be had here.
 * It answers POST /mobilefiles/showClass.php and /mobilefiles/showEvent.php from the rows of a data file
 * (stubs/school-rows.tsv: page, tpid, then key=value fields, tab-separated) whose page and tpid match
 * the request: {"success":1,"products":[...]}, or {"success":0,...} when it holds none.
 * By hand: java stubs/server/SchoolServer.java PORT [FILE]
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import static java.nio.charset.StandardCharsets.UTF_8;

public class SchoolServer {

	public static HttpServer start(int port, Path rows) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/mobilefiles/", exchange -> {
			String page = exchange.getRequestURI().getPath().replaceAll(".*/|\\.php$", "");
			String tpid = null;
			for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
				String[] kv = pair.split("=", 2);
				if (kv.length == 2 && URLDecoder.decode(kv[0], UTF_8).equals("tpid"))
					tpid = URLDecoder.decode(kv[1], UTF_8);
			}
			StringBuilder products = new StringBuilder();
			for (String line : Files.readAllLines(rows, UTF_8)) {
				String[] cols = line.split("\t");
				if (cols.length < 3 || !cols[0].equals(page) || !cols[1].equals(tpid))
					continue;
				products.append(products.length() == 0 ? "{" : ",{");
				for (int i = 2; i < cols.length; i++) {
					String[] kv = cols[i].split("=", 2);
					products.append(i == 2 ? "" : ",").append(quote(kv[0])).append(':').append(quote(kv[1]));
				}
				products.append('}');
			}
			byte[] body = (products.length() == 0 ? "{\"success\":0,\"message\":\"No rows found\"}"
					: "{\"success\":1,\"products\":[" + products + "]}").getBytes(UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	static String quote(String s) {
		return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), Paths.get(args.length > 1 ? args[1] : "stubs/school-rows.tsv"));
	}
}
