// Stand-in for the app's site, http://www.app.example, which can't be had here: a static file server
// on 127.0.0.1 for the files under stubs/site/www, with Content-Length, the rest of a file for a
// "Range: bytes=N-" request, and 404 for what it lacks; asked with the query "chunked", it sends the
// file in chunks with no Content-Length, as a site that builds its replies does. Runs and tests point
// the JVM's http.proxyHost/http.proxyPort at it, so the app keeps its own addresses.
package stubsite;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

public class StubSite {
	/** Each request's path, followed by its Range header where it has one. */
	public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
	private final File root;
	private final HttpServer server;

	public StubSite(File root) throws IOException {
		this.root = root.getCanonicalFile();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::serve);
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	private void serve(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String range = exchange.getRequestHeaders().getFirst("Range");
		requests.add(range == null ? path : path + " " + range);
		File file = new File(root, path).getCanonicalFile();
		if (!file.isFile() || !file.getPath().startsWith(root.getPath())) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		byte[] data = Files.readAllBytes(file.toPath());
		int start = 0;
		if (range != null && range.matches("bytes=\\d+-"))
			start = Math.min(data.length, Integer.parseInt(range.substring(6, range.length() - 1)));
		boolean chunked = "chunked".equals(exchange.getRequestURI().getQuery());
		exchange.sendResponseHeaders(start > 0 ? 206 : 200, chunked ? 0 : data.length - start);
		OutputStream out = exchange.getResponseBody();
		out.write(data, start, data.length - start);
		out.close();
	}
}
