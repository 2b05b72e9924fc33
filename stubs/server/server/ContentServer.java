// Stand-in for the app's content server, which can't be had here. It answers the app's requests
// from the tables in a data file (data.tsv beside it) and the image files in a folder (images/),
// joined by id, on a port of 127.0.0.1. The app names its server as http://203.0.113.10: the JVM's
// http.proxyHost / http.proxyPort, set to this server, carry its requests here, in proxy form
// (README).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentServer {
    private final HttpServer server;
    private final File images;
    /** The rows of each table, in file order. */
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();

    /**
     * Port 0 takes a free one. In the data file, a line "#table&lt;TAB&gt;column..." starts a
     * table, and each line after it is a row of tab-separated values; id columns hold numbers.
     */
    public ContentServer(int port, File data) throws IOException {
        images = new File(data.getParentFile(), "images");
        String[] columns = {};
        List<Map<String, Object>> rows = null;
        for (String line : Files.readAllLines(data.toPath(), StandardCharsets.UTF_8)) {
            String[] values = line.split("\t", -1);
            if (line.startsWith("#")) {
                columns = values;
                rows = new ArrayList<>();
                tables.put(values[0].substring(1), rows);
            } else if (!line.isEmpty()) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (int i = 1; i < columns.length; i++) {
                    boolean id = columns[i].equals("id") || columns[i].endsWith("_id");
                    row.put(columns[i], id ? (Object) Integer.valueOf(values[i]) : values[i]);
                }
                rows.add(row);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        // "//api/..." names the same path as "/api/...".
        String path = uri.getPath().replaceAll("^/+", "");
        String query = uri.getQuery() == null ? "" : uri.getQuery();
        byte[] body = null;
        String type = "application/json; charset=utf-8";
        try {
            if (path.equals("api/forms")) {
                body = new JSONObject().put("forms", rows("form", null, 0)).toString().getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("api/framework") && query.matches("id=\\d+")) {
                body = framework(Integer.parseInt(query.substring(3)));
            } else if (!path.startsWith("api/") && new File(images, path).isFile()) {
                body = Files.readAllBytes(new File(images, path).toPath());
                type = "image/png";
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }

    /** The framework with its contents, each with its laws; null when the id is unknown. */
    private byte[] framework(int id) throws JSONException {
        JSONArray frameworks = rows("framework", "id", id);
        if (frameworks.length() == 0) {
            return null;
        }
        JSONArray contents = rows("content", "framework_id", id);
        for (int i = 0; i < contents.length(); i++) {
            JSONObject content = contents.getJSONObject(i);
            content.put("law", rows("law", "content_id", content.getInt("id")));
        }
        return new JSONObject().put("framework", frameworks.get(0)).put("contents", contents).toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The rows of a table whose column equals value; all of them when column is null. */
    private JSONArray rows(String table, String column, int value) {
        JSONArray result = new JSONArray();
        for (Map<String, Object> row : tables.get(table)) {
            if (column == null || row.get(column).equals(value)) {
                result.put(new JSONObject(row));
            }
        }
        return result;
    }
}
