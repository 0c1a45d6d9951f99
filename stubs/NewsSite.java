/*
 * Stand-in for the news site www.news-feed.example, which cannot be had here. Serves a folder:
 * /baoanroid/json.php?cid=N answers the feed of the rows of news.tsv (cid, pubdate, title, page)
 * whose cid is N; any other path that file, or 404. By hand: java stubs/NewsSite.java PORT DIR
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class NewsSite {

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), Paths.get(args[1]));
	}

	/** Starts the site on a free port and points the JVM's http proxy settings at it. */
	public static HttpServer startAsProxy(Path dir) throws IOException {
		HttpServer server = start(0, dir);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		return server;
	}

	public static HttpServer start(int port, Path dir) throws IOException {
		Path root = dir.toAbsolutePath().normalize();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> answer(exchange, root));
		server.start();
		return server;
	}

	private static void answer(HttpExchange exchange, Path root) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Path file = root.resolve(path.substring(1)).normalize();
		byte[] body = "not found".getBytes();
		int code = 200;
		if (path.equals("/baoanroid/json.php")) {
			body = feed(root, "&" + exchange.getRequestURI().getQuery() + "&", exchange.getRequestHeaders().getFirst("Host"));
		} else if (file.startsWith(root) && Files.isRegularFile(file)) {
			body = Files.readAllBytes(file);
		} else {
			code = 404;
		}
		// Pages are HTML; anything else goes out as plain bytes, which URL.getContent() hands back as a stream.
		exchange.getResponseHeaders().set("Content-Type", path.endsWith(".html") ? "text/html; charset=UTF-8" : "application/octet-stream");
		exchange.sendResponseHeaders(code, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	private static byte[] feed(Path root, String query, String host) throws IOException {
		StringBuilder json = new StringBuilder();
		for (String line : Files.readAllLines(root.resolve("news.tsv"))) {
			String[] row = line.split("\t");
			if (row.length == 4 && query.contains("&cid=" + row[0] + "&")) {
				json.append(json.length() == 0 ? "" : ",").append("{\"title\":").append(quote(row[2]))
						.append(",\"pubdate\":").append(quote(row[1]))
						.append(",\"body-url\":").append(quote("http://" + host + "/" + row[3])).append('}');
			}
		}
		return ("{\"list\":[" + json + "]}").getBytes("UTF-8");
	}

	private static String quote(String text) {
		return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
	}
}
