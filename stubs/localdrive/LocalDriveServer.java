// Stand-in for the Google Drive v3 server: the few calls the app's GoogleDriveServiceHelper makes, on loopback, files kept in a folder.
package localdrive;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

/**
 * Serves files.list (with a query of mimeType and trashed clauses, in pages), files.create (metadata alone, or with content
 * by a resumable upload, whole or in chunks), files.get with alt=media and files.delete. The client's root URL is
 * {@link #rootUrl()}.
 * Run alone: {@code mvn -q exec:java -Dexec.mainClass=localdrive.LocalDriveServer -Dexec.args="PORT FOLDER"}.
 */
public class LocalDriveServer {

    private static final Pattern CLAUSE = Pattern.compile("(\\w+)\\s*(!?=)\\s*('([^']*)'|\\w+)");
    private static final Pattern TOTAL = Pattern.compile("/(\\d+|\\*)$");

    private final HttpServer server;
    private final File folder;
    private final Map<String, JsonObject> files = new LinkedHashMap<>();
    private final Map<String, JsonObject> uploads = new LinkedHashMap<>();
    private final Map<String, ByteArrayOutputStream> chunks = new LinkedHashMap<>();
    private final Gson gson = new Gson();
    private int nextId = 1;

    public LocalDriveServer(int port, File folder) throws IOException {
        this.folder = folder;
        folder.mkdirs();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 400, error(e.getMessage()));
            }
        });
        server.start();
    }

    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The metadata of every file and folder held, in creation order. */
    public synchronized List<JsonObject> files() {
        return new ArrayList<>(files.values());
    }

    /** The bytes uploaded for a file id. */
    public byte[] content(String id) throws IOException {
        return Files.readAllBytes(new File(folder, id).toPath());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        // No Authorization header is read, unlike the Drive service, which rejects requests that
        // lack a valid token.
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        InputStream in = exchange.getRequestBody();
        if ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        byte[] body = read(in);
        if (path.equals("/drive/v3/files") && method.equals("GET")) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject file : files.values()) {
                if (matches(file, query.getOrDefault("q", ""))) {
                    found.add(file);
                }
            }
            // A page at a time, as the service gives them: 100 by default, the next page's token after it.
            int from = Integer.parseInt(query.getOrDefault("pageToken", "0"));
            // No upper bound applies here, unlike the service, which accepts page sizes from 1 to
            // 1000.
            int to = Math.min(found.size(), from + Integer.parseInt(query.getOrDefault("pageSize", "100")));
            JsonObject list = new JsonObject();
            // The fields parameter is ignored, so each file's whole metadata is listed; the
            // service returns only the requested fields, or a few by default.
            list.add("files", gson.toJsonTree(found.subList(Math.min(from, to), to)));
            if (to < found.size()) {
                list.addProperty("nextPageToken", String.valueOf(to));
            }
            send(exchange, 200, list.toString());
        } else if (path.equals("/drive/v3/files") && method.equals("POST")) {
            send(exchange, 200, create(body).toString());
        } else if (path.equals("/upload/drive/v3/files") && "resumable".equals(query.get("uploadType"))) {
            String uploadId = query.get("upload_id");
            if (uploadId == null) {
                uploadId = String.valueOf(nextId++);
                uploads.put(uploadId, body.length == 0 ? new JsonObject() : gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class));
                exchange.getResponseHeaders().add("Location", rootUrl() + "upload/drive/v3/files?uploadType=resumable&upload_id=" + uploadId);
                send(exchange, 200, "");
            } else {
                ByteArrayOutputStream received = chunks.computeIfAbsent(uploadId, id -> new ByteArrayOutputStream());
                received.write(body);
                // A chunk's Content-Range ends with the whole length, or "*" while that is not known yet.
                Matcher total = TOTAL.matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Content-Range")));
                if (total.find() && (total.group(1).equals("*") || received.size() < Long.parseLong(total.group(1)))) {
                    exchange.getResponseHeaders().add("Range", "bytes=0-" + (received.size() - 1));
                    send(exchange, 308, "");
                } else {
                    JsonObject file = create(gson.toJson(uploads.remove(uploadId)).getBytes(StandardCharsets.UTF_8));
                    Files.write(new File(folder, file.get("id").getAsString()).toPath(), chunks.remove(uploadId).toByteArray());
                    send(exchange, 200, file.toString());
                }
            }
        } else if (path.startsWith("/drive/v3/files/")) {
            String id = path.substring("/drive/v3/files/".length());
            if (!files.containsKey(id)) {
                send(exchange, 404, error("File not found: " + id));
            } else if (method.equals("DELETE")) {
                // Removes this entry alone, unlike the service, which also deletes the descendants
                // of a folder that the user owns.
                files.remove(id);
                new File(folder, id).delete();
                exchange.sendResponseHeaders(204, -1);
                exchange.close();
            } else if ("media".equals(query.get("alt"))) {
                exchange.getResponseHeaders().add("Content-Type", "application/octet-stream");
                byte[] content = content(id);
                exchange.sendResponseHeaders(200, content.length == 0 ? -1 : content.length);
                exchange.getResponseBody().write(content);
                exchange.close();
            } else {
                send(exchange, 200, files.get(id).toString());
            }
        } else {
            send(exchange, 404, error("Not served: " + method + " " + path));
        }
    }

    private JsonObject create(byte[] body) {
        JsonObject file = gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
        if (file == null) {
            file = new JsonObject();
        }
        // Only id and trashed are added, unlike the service, which also fills in fields such as
        // kind and mimeType.
        file.addProperty("id", "f" + nextId++);
        if (!file.has("trashed")) {
            file.addProperty("trashed", false);
        }
        files.put(file.get("id").getAsString(), file);
        return file;
    }

    /** Every clause of the query, joined by "and", holds for the file. */
    private static boolean matches(JsonObject file, String q) {
        // Only field = value and field != value clauses joined by and are understood; the
        // service's query language also has or, not, contains and in parents, and any other clause
        // here ends in a 400 reply.
        for (String clause : q.split("\\s+and\\s+")) {
            Matcher m = CLAUSE.matcher(clause.trim());
            if (!m.matches()) {
                if (clause.isBlank()) {
                    continue;
                }
                throw new IllegalArgumentException("Unsupported query: " + clause);
            }
            String value = m.group(4) != null ? m.group(4) : m.group(3);
            String actual = file.has(m.group(1)) ? file.get(m.group(1)).getAsString() : "";
            if (actual.equals(value) != m.group(2).equals("=")) {
                return false;
            }
        }
        return true;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static String error(String message) {
        // The service's error object also carries code and errors; only message is given here.
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return body.toString();
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        LocalDriveServer server = new LocalDriveServer(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Drive stand-in at " + server.rootUrl() + ", files in " + args[1]);
    }
}
