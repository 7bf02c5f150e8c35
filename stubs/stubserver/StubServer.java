/* Replacement for the app's remote server (ApiClient.BASE_URL, not reachable here): serves every path of
 * network/ApiCalls from the data files in stubs/data, over HTTPS on 127.0.0.1 (the app's lists ask their
 * images over https), with the self-signed key stubs/data/server.p12; stubs/data/trust.p12 trusts it.
 * Run alone: java stubs/stubserver/StubServer.java [port]   (default 18080; data folder: -Dstubs.data=stubs/data) */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * A path under /studio/esport_uploaded/ is the file of the same name under the data folder; the
 * two .php calls are computed: the categories, and the templates of the posted categoryid. Text
 * files have {base} replaced by this server's own address, so the URLs they hand out lead back here.
 */
public class StubServer {
    private static final String PREFIX = "/studio/esport_uploaded/";
    private static final Pattern TEMPLATE = Pattern.compile("\\{[^{}]*\"categoryID\"\\s*:\\s*\"([^\"]*)\"[^{}]*\\}");
    private static final char[] PASSWORD = "stubpass".toCharArray();
    private final HttpsServer server;
    private final Path data;

    public StubServer(int port, Path data) throws IOException {
        this.data = data;
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        try (InputStream in = Files.newInputStream(data.resolve("server.p12"))) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, PASSWORD);
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            server.setHttpsConfigurator(new HttpsConfigurator(context));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        server.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(4));
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private String base() {
        return "https://127.0.0.1:" + server.getAddress().getPort() + PREFIX;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        if (path.startsWith(PREFIX)) {
            String name = path.substring(PREFIX.length());
            if (name.equals("apis/TemplateCategories.php")) {
                body = text("categories.json");
            } else if (name.equals("apis/Templates.php")) {
                String form = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
                body = templatesOf(formValue(form, "categoryid")).getBytes(StandardCharsets.UTF_8);
            } else {
                Path file = data.resolve(name).normalize();
                if (file.startsWith(data) && Files.isRegularFile(file)) {
                    body = name.endsWith(".png") ? Files.readAllBytes(file) : text(name);
                }
            }
        }
        exchange.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "application/json; charset=utf-8");
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private byte[] text(String name) throws IOException {
        String content = new String(Files.readAllBytes(data.resolve(name)), StandardCharsets.UTF_8);
        return content.replace("{base}", base()).getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    static String formValue(String form, String key) throws IOException {
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && URLDecoder.decode(kv[0], "UTF-8").equals(key))
                return URLDecoder.decode(kv[1], "UTF-8");
        }
        return "";
    }

    /**
     * The objects of templates.json whose categoryID is the given one, as a JSON array, oldest first.
     */
    private String templatesOf(String categoryId) throws IOException {
        String all = new String(text("templates.json"), StandardCharsets.UTF_8);
        StringBuilder out = new StringBuilder("[");
        Matcher m = TEMPLATE.matcher(all);
        while (m.find()) {
            if (m.group(1).equals(categoryId)) {
                if (out.length() > 1) out.append(',');
                out.append(m.group());
            }
        }
        return out.append(']').toString();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        new StubServer(port, Paths.get(System.getProperty("stubs.data", "stubs/data")).toAbsolutePath()).start();
        System.out.println("serving on https://127.0.0.1:" + port + PREFIX);
    }
}
