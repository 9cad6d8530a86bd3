// Stand-in: the game's web portal; its notifications API says true for the names given.
package example;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Collection;

public final class Portal {

	public static void main(String[] args) throws Exception {
		start(Integer.parseInt(args[0]), Arrays.asList(args).subList(1, args.length));
	}

	public static HttpServer start(int port, Collection<String> names) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/engine/ajax/api/handler.php", exchange -> {
			String query = exchange.getRequestURI().getQuery();
			boolean unread = names.stream().anyMatch(name -> query.equals("module=notifications&name=" + name));
			System.out.println("portal " + query + " " + unread);
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write(String.valueOf(unread).getBytes());
			exchange.close();
		});
		server.start();
		return server;
	}

}
