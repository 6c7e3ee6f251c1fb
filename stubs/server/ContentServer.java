// Stand-in for the app's content server, which can't be had here. It pages a tab's items out of
// stubs/data/<customizeTabId>.json (a JSON array, one item a line) and serves the pictures in
// stubs/data. JDK only; it listens on this machine only.
// Run: java stubs/server/ContentServer.java [port]   (the port of the app's server setting: 8099)
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class ContentServer {
	static final int PAGE_SIZE = 10;
	/** how many page requests were answered */
	public static final AtomicInteger pageRequests = new AtomicInteger();

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
		start(port, Paths.get("stubs/data"));
		System.out.println("content server stand-in on http://localhost:" + port);
	}

	/** serves the tabs and pictures of the data folder on the loopback address */
	public static HttpServer start(int port, Path data) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/Apps123/mctab_searchPhotoInfo.action", exchange -> page(exchange, data));
		server.createContext("/pictures/", exchange -> picture(exchange, data));
		server.start();
		return server;
	}

	/** callback({"current":N,"count":TOTAL,"pageList":[...]}) with the page's items */
	static void page(HttpExchange exchange, Path data) throws IOException {
		pageRequests.incrementAndGet();
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		int current;
		try {
			current = Math.max(1, Integer.parseInt(query.getOrDefault("current", "1")));
		} catch (NumberFormatException e) {
			current = 1;
		}
		String tab = Paths.get(query.getOrDefault("customizeTabId", "none")).getFileName().toString();
		List<String> items = new ArrayList<>();
		Path file = data.resolve(tab + ".json");
		if (Files.isRegularFile(file)) {
			for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
				line = line.trim();
				if (line.startsWith("{")) {
					items.add(line.endsWith(",") ? line.substring(0, line.length() - 1) : line);
				}
			}
		}
		String pictures = "\"picture1\":\"http://" + exchange.getRequestHeaders().getFirst("Host") + "/pictures/";
		int from = Math.min(items.size(), (current - 1) * PAGE_SIZE);
		String pageList = String.join(",", items.subList(from, Math.min(items.size(), from + PAGE_SIZE)))
				.replace("\"picture1\":\"", pictures);
		String body = query.getOrDefault("jsoncallback", "callback") + "({\"current\":" + current + ",\"count\":"
				+ items.size() + ",\"pageList\":[" + pageList + "]})";
		send(exchange, 200, "application/javascript; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
	}

	/** a PNG of the data folder, or 404 */
	static void picture(HttpExchange exchange, Path data) throws IOException {
		Path file = data.resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
		if (file.toString().endsWith(".png") && Files.isRegularFile(file)) {
			send(exchange, 200, "image/png", Files.readAllBytes(file));
		} else {
			send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
		}
	}

	static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
