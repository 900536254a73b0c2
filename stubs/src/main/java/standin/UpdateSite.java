// Stand-in for the plugin site's update address, which can't be had here: a small HTTP server on
// 127.0.0.1 that answers ?resource=ID with the version given for ID, and 404 for an id it doesn't
// know. Start: UpdateSite PORT ID=VERSION...
package standin;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpServer;

public final class UpdateSite {

    private UpdateSite() {
    }

    public static void main(String[] args) throws IOException {
        HttpServer site = start(Integer.parseInt(args[0]), Arrays.copyOfRange(args, 1, args.length));
        System.out.println("update site on 127.0.0.1:" + site.getAddress().getPort());
    }

    /** Serves the ID=VERSION pairs on the port (0 for a free one) until stopped. */
    public static HttpServer start(int port, String... versions) throws IOException {
        Map<String, String> latest = new HashMap<>();
        for (String pair : versions) {
            String[] idAndVersion = pair.split("=", 2);
            latest.put(idAndVersion[0], idAndVersion[1]);
        }
        HttpServer site = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        site.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String version = query == null ? null : latest.get(query.replaceAll(".*\\bresource=([^&]*).*", "$1"));
            byte[] body = (version == null ? "no such resource" : version).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(version == null ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        site.start();
        return site;
    }
}
