/*
 * Stand-in for the app's backend (/video_admin/api2.php), which can't be had here: a loopback HTTP
 * server on a free port. It answers {"data": [...]} with the entries its data file holds for the
 * category posted, and serves the files beside the data file, such as the thumbnails it names.
 * "{base}" in the data file stands for the server's own address.
 */
package host;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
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

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import video.status.app.core.network.RetrofitClient;

public class BackendStub {

    public final Path dataFile;
    public final HttpServer server;

    public BackendStub(Path dataFile) throws IOException {
        this.dataFile = dataFile.toAbsolutePath();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts the backend and points the app's Retrofit at it, as a host does before the splash.
     */
    public static BackendStub startForApp(Path dataFile) throws IOException {
        BackendStub backend = new BackendStub(dataFile);
        RetrofitClient.retrofit = new Retrofit.Builder()
                .baseUrl(backend.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return backend;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Path folder = dataFile.getParent();
        byte[] body = null;
        if (path.endsWith("/api2.php")) {
            String category = "";
            for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] pair = field.split("=", 2);
                if (pair.length == 2 && pair[0].equals("category")) {
                    category = URLDecoder.decode(pair[1], StandardCharsets.UTF_8);
                }
            }
            String data = Files.readString(dataFile).replace("{base}", baseUrl());
            JsonObject categories = new Gson().fromJson(data, JsonObject.class);
            JsonObject answer = new JsonObject();
            answer.add("data", categories.has(category) ? categories.getAsJsonArray(category) : new JsonArray());
            body = answer.toString().getBytes(StandardCharsets.UTF_8);
        } else {
            Path file = folder.resolve(path.substring(1)).normalize();
            if (file.startsWith(folder) && Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
            }
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
