/*
 * Stand-in for the app's servers, which can't be had here: a small HTTP server on this machine
 * that answers every request from a data folder. The app reaches it only through settings (the
 * JVM's http/https proxy pointing at it, and the app's own switch for its http addresses); the
 * hosts in the code stay as they are and are never called.
 *
 * A request for host H and path P is answered from DATA/H/P, looked up in this order:
 * for each parameter N=V of the request (query, form or top-level JSON body field)
 * "P@N=V.pb.json", "P@N=V.json"; then "P.pb.json", "P.json", then P itself as a file. A file that
 * names two of the request's parameters, "P@N=V@M=W.pb.json" (or ".json"), comes before all of these.
 * A ".pb.json" file holds {"type": message class, "payload": its fields as protobuf JSON,
 * optional "ret", "msg" and "feedssession"}: the payload goes out in the server's envelope
 * (OPbResponse.Response). A ".json" file goes out as it stands; any other file as its bytes.
 * In the text of a ".json" or ".pb.json" file (before it is parsed) each "${N}" is filled in, escaped
 * for JSON: "${count}" with the count of answers that used it so far (1, 2, ...: ids the server
 * makes), "${now}" with the clock in seconds, any other N with the request's parameter N (empty
 * where the request has none). So a write is answered from what it carries.
 * A JSON body's nested values are parameters too, named by their path ("mediaInfos.mediaId"; an
 * array's values joined by commas).
 * The server keeps the run's writes that change a list (start() forgets them, so each run starts
 * from the data as it stands): a write P answered with 200 whose "P.changes.json" is in the data
 * applies each change of that file (a JSON array) to the later answers of the list that it names.
 * A change {"list": L, "field": F, "ids": N, "add": A, "item": I, "from": D} names the list L relative
 * to P's folder ("L@N=V": only the list's requests that carry N=V); the request's parameter N gives
 * the ids (comma-separated), and each array item of the list's answer whose field F (a dotted path)
 * is one of them is taken out. With "add", the item I (JSON; each "${id}" is the id, any other
 * "${N}" the first field N in the data's answer D, a path under the data folder with "${id}" filled
 * in, and each "${request.N}" the write's own parameter N) goes first into the array at path A of the
 * answer, for each id. A change without "ids" takes every item that has the field F out (a delete-all).
 * A change with "when": "N=V" applies only to a write that carries N=V (a short video's collect,
 * value=1, adds it; its un-collect, value=-1, does not); with "pick", a pattern, the ids are its first
 * group's matches in N's value (the ids of the [source, id] pairs of a JSON list); a D that is a
 * folder is the first object in its files whose field F is the id, and an id that none holds adds no item.
 * Nothing else is answered: a request the data does not hold gets 404.
 * A search or a filter is computed from one answer that holds all its items: where "P.filter.json",
 * {"list": L, "match": {N: [F, ...], ...}}, is in the data, each item of the arrays at the dotted path
 * L of P's answer (an array on the way is entered item by item) stays only if, for each N that the
 * request gives, one of the item's fields F (at any depth) holds N's value, case aside; an item on the
 * way whose arrays lose all their items goes too. N is a parameter, or goes on into the JSON of one
 * ("urlpack.cmd_vod.year": the field year of cmd_vod in the JSON parameter urlpack). The file's "any"
 * (say "all") is a value that asks for every item.
 * An https request comes as a proxy CONNECT; it is answered over TLS with a certificate for its
 * host, signed by an authority made for this run, which only this JVM trusts.
 */
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.protobuf.ByteString;
import com.google.protobuf.Message;
import com.google.protobuf.util.JsonFormat;
import com.heytap.struct.webservice.opb.OPbResponse;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public final class AppServer {

    private static final char[] PASSWORD = "appserver".toCharArray();
    private static AppServer running;

    private final ServerSocket socket;
    private final KeyPair authorityKeys;
    private final X509Certificate authority;
    private final Map<String, SSLContext> tls = new ConcurrentHashMap<>();
    private volatile File data;
    private final AtomicLong count = new AtomicLong();
    /** The run's changes to lists: each with its "host", list "path", "where", "ids" and "items". */
    private final List<JsonObject> changes = new CopyOnWriteArrayList<>();

    /**
     * Starts the server once for this JVM (later calls only change its data) and points the JVM's
     * proxies and trusted certificates at it.
     */
    public static synchronized AppServer start(File data) {
        if (running == null) {
            try {
                running = new AppServer();
            } catch (Exception e) {
                throw new IllegalStateException("app server: " + e, e);
            }
        }
        running.data = data;
        running.changes.clear();
        return running;
    }

    private AppServer() throws Exception {
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        authorityKeys = generator.generateKeyPair();
        authority = certificate("app server authority", null, authorityKeys, authorityKeys);
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("appserver", authority);
        File trustFile = File.createTempFile("appserver-trust", ".p12");
        trustFile.deleteOnExit();
        try (OutputStream out = new FileOutputStream(trustFile)) {
            trust.store(out, PASSWORD);
        }
        String host = socket.getInetAddress().getHostAddress();
        String port = String.valueOf(socket.getLocalPort());
        System.setProperty("http.proxyHost", host);
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", host);
        System.setProperty("https.proxyPort", port);
        System.setProperty("http.nonProxyHosts", "");
        System.setProperty("javax.net.ssl.trustStore", trustFile.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        Thread accept = new Thread(this::accept, "app-server");
        accept.setDaemon(true);
        accept.start();
    }

    public int port() {
        return socket.getLocalPort();
    }

    private void accept() {
        while (true) {
            try {
                Socket client = socket.accept();
                Thread worker = new Thread(() -> serve(client, null), "app-server-connection");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Serves the requests of one connection; tunnelHost is the host of a CONNECT tunnel. */
    private void serve(Socket client, String tunnelHost) {
        try (Socket connection = client) {
            InputStream in = new BufferedInputStream(connection.getInputStream());
            OutputStream out = connection.getOutputStream();
            while (true) {
                String requestLine = line(in);
                if (requestLine == null || requestLine.isEmpty()) {
                    return;
                }
                String[] parts = requestLine.split(" ");
                Map<String, String> headers = new LinkedHashMap<>();
                for (String header = line(in); header != null && !header.isEmpty(); header = line(in)) {
                    int colon = header.indexOf(':');
                    if (colon > 0) {
                        headers.put(header.substring(0, colon).trim().toLowerCase(Locale.ROOT), header.substring(colon + 1).trim());
                    }
                }
                if ("CONNECT".equals(parts[0])) {
                    String host = parts[1].substring(0, parts[1].lastIndexOf(':'));
                    out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                    SSLSocket secure = (SSLSocket) context(host).getSocketFactory()
                            .createSocket(connection, host, connection.getPort(), true);
                    secure.setUseClientMode(false);
                    serve(secure, host);
                    return;
                }
                byte[] body = body(in, headers);
                // a query may carry characters that URI refuses ({"..."} in a JSON value), as
                // servers take them: escape them before parsing
                URI uri = URI.create(Pattern.compile("[\"<>\\\\^`{|}]").matcher(parts[1])
                        .replaceAll(m -> String.format("%%%02X", (int) m.group().charAt(0))));
                String host = uri.getHost() != null ? uri.getHost()
                        : tunnelHost != null ? tunnelHost : hostOf(headers.get("host"));
                answer(out, parts[0], host, uri, headers, body);
                if ("close".equalsIgnoreCase(headers.get("connection"))) {
                    return;
                }
            }
        } catch (Exception e) {
            // the client went away
        }
    }

    private void answer(OutputStream out, String method, String host, URI uri, Map<String, String> headers,
            byte[] body) throws IOException {
        String path = uri.getRawPath() == null ? "" : uri.getRawPath().replaceAll("/+", "/");
        path = URLDecoder.decode(path.replaceAll("^/|/$", ""), "UTF-8");
        File base = new File(new File(data, host), path.isEmpty() ? "index" : path);
        File found = null;
        Map<String, String> params = params(uri, headers, body);
        for (Map.Entry<String, String> param : params.entrySet()) {
            for (Map.Entry<String, String> other : params.entrySet()) {
                if (found == null && !other.getKey().equals(param.getKey())) {
                    String both = base.getPath() + "@" + param.getKey() + "=" + param.getValue() + "@"
                            + other.getKey() + "=" + other.getValue();
                    found = first(new File(both + ".pb.json"), new File(both + ".json"));
                }
            }
        }
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (found != null) {
                break;
            }
            found = first(new File(base.getPath() + "@" + param.getKey() + "=" + param.getValue() + ".pb.json"),
                    new File(base.getPath() + "@" + param.getKey() + "=" + param.getValue() + ".json"));
            if (found != null) {
                break;
            }
        }
        if (found == null) {
            found = first(new File(base.getPath() + ".pb.json"), new File(base.getPath() + ".json"), base);
        }
        int status = 200;
        String type;
        byte[] content;
        if (found == null || !found.getCanonicalPath().startsWith(data.getCanonicalPath())) {
            status = 404;
            type = "text/plain";
            content = "not in the data".getBytes(StandardCharsets.UTF_8);
        } else if (found.getName().endsWith(".pb.json")) {
            type = "application/x-protobuf";
            content = envelope(found, filtered(base, params, changed(host, path, params, fill(found, params))));
        } else if (found.getName().endsWith(".json")) {
            type = "application/json; charset=utf-8";
            content = filtered(base, params, changed(host, path, params, fill(found, params))).getBytes(StandardCharsets.UTF_8);
        } else {
            type = type(found.getName());
            content = Files.readAllBytes(found.toPath());
        }
        File changesFile = new File(base.getPath() + ".changes.json");
        if (status == 200 && changesFile.isFile()) {
            keep(changesFile, host, path, params);
        }
        System.out.println("app server: " + method + " " + host + "/" + path
                + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()) + " -> " + status
                + (found == null ? "" : " " + data.toPath().relativize(found.toPath())));
        String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found") + "\r\n"
                + "Content-Type: " + type + "\r\n"
                + "Content-Length: " + content.length + "\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        if (!"HEAD".equals(method)) {
            out.write(content);
        }
        out.flush();
    }

    /** The file's text with its "${N}" filled in (see the top comment). */
    private String fill(File file, Map<String, String> params) throws IOException {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        String number = text.contains("${count}") ? String.valueOf(count.incrementAndGet()) : "";
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        return Pattern.compile("\\$\\{(\\w+)}").matcher(text).replaceAll(m -> Matcher.quoteReplacement(
                "count".equals(m.group(1)) ? number : "now".equals(m.group(1)) ? now
                        : new JsonPrimitive(params.getOrDefault(m.group(1), "")).toString().replaceAll("^\"|\"$", "")));
    }

    /** Keeps the changes that the file names for this write (see the top comment). */
    private void keep(File file, String host, String path, Map<String, String> params) throws IOException {
        String folder = path.contains("/") ? path.substring(0, path.lastIndexOf('/')) : "";
        for (JsonElement element : JsonParser.parseString(new String(Files.readAllBytes(file.toPath()),
                StandardCharsets.UTF_8)).getAsJsonArray()) {
            JsonObject change = element.getAsJsonObject().deepCopy();
            String[] list = change.get("list").getAsString().split("@");
            change.addProperty("host", host);
            change.addProperty("path", Paths.get(folder, list[0]).normalize().toString().replace('\\', '/'));
            change.addProperty("where", String.join("@", Arrays.copyOfRange(list, 1, list.length)));
            JsonArray ids = new JsonArray();
            JsonArray items = new JsonArray();
            String[] when = change.has("when") ? change.get("when").getAsString().split("=", 2) : null;
            if (when != null && !when[1].equals(params.get(when[0]))) {
                continue;
            }
            boolean all = !change.has("ids");
            String value = all ? "" : params.getOrDefault(change.get("ids").getAsString(), "");
            List<String> given = new ArrayList<>(Arrays.asList(value.split(",")));
            if (change.has("pick")) {
                given.clear();
                for (Matcher picked = Pattern.compile(change.get("pick").getAsString()).matcher(value); picked.find(); ) {
                    given.add(picked.group(1));
                }
            }
            for (String id : given) {
                if (!id.isEmpty()) {
                    ids.add(id);
                    JsonElement made = change.has("add") ? item(change, id, params) : null;
                    if (made != null) {
                        items.add(made);
                    }
                }
            }
            change.add("ids", ids);
            change.add("items", items);
            change.addProperty("all", all);
            if (ids.size() > 0 || all) {
                changes.add(change);
            }
        }
    }

    /** The change's item for the id: its template filled in from the id and the data's answer. */
    private JsonElement item(JsonObject change, String id, Map<String, String> params) throws IOException {
        JsonElement from = null;
        if (change.has("from")) {
            String name = change.get("from").getAsString().replace("${id}", id);
            File file = first(new File(data, name), new File(data, name + ".pb.json"), new File(data, name + ".json"));
            from = file == null ? null : JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            if (new File(data, name).isDirectory()) {
                from = holding(new File(data, name), change.get("field").getAsString(), id);
                if (from == null) {
                    return null;
                }
            }
        }
        JsonElement source = from;
        return JsonParser.parseString(Pattern.compile("\\$\\{(request\\.)?(\\w+)}").matcher(change.get("item").toString())
                .replaceAll(m -> {
                    JsonElement value = m.group(1) != null ? new JsonPrimitive(params.getOrDefault(m.group(2), ""))
                            : "id".equals(m.group(2)) ? new JsonPrimitive(id) : find(source, m.group(2));
                    return Matcher.quoteReplacement(value == null || !value.isJsonPrimitive() ? ""
                            : new JsonPrimitive(value.getAsString()).toString().replaceAll("^\"|\"$", ""));
                }));
    }

    /** The first object, in the folder's ".json" files by name, whose field (a dotted path) is the id. */
    private static JsonElement holding(File folder, String field, String id) throws IOException {
        List<java.nio.file.Path> files = new ArrayList<>();
        try (java.util.stream.Stream<java.nio.file.Path> walk = Files.walk(folder.toPath())) {
            walk.filter(file -> file.toString().endsWith(".json")).sorted().forEach(files::add);
        }
        for (java.nio.file.Path file : files) {
            JsonElement found = holding(JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)), field, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static JsonElement holding(JsonElement node, String field, String id) {
        JsonElement value = node.isJsonObject() ? at(node, field) : null;
        if (value != null && value.isJsonPrimitive() && value.getAsString().equals(id)) {
            return node;
        }
        Iterable<JsonElement> children = node.isJsonArray() ? node.getAsJsonArray()
                : node.isJsonObject() ? new ArrayList<>(node.getAsJsonObject().asMap().values()) : new ArrayList<>();
        for (JsonElement child : children) {
            JsonElement found = holding(child, field, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first field of that name in the JSON, depth first. */
    private static JsonElement find(JsonElement node, String name) {
        if (node != null && node.isJsonObject() && node.getAsJsonObject().has(name)) {
            return node.getAsJsonObject().get(name);
        }
        Iterable<JsonElement> children = node == null || node.isJsonPrimitive() || node.isJsonNull() ? new ArrayList<>()
                : node.isJsonArray() ? node.getAsJsonArray() : new ArrayList<>(node.getAsJsonObject().asMap().values());
        for (JsonElement child : children) {
            JsonElement found = find(child, name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The answer's text with the run's changes to this list applied. */
    private String changed(String host, String path, Map<String, String> params, String text) {
        JsonElement root = null;
        for (JsonObject change : changes) {
            boolean applies = change.get("host").getAsString().equals(host) && change.get("path").getAsString().equals(path);
            for (String where : change.get("where").getAsString().split("@")) {
                String[] pair = where.split("=", 2);
                applies &= where.isEmpty() || pair.length == 2 && pair[1].equals(params.get(pair[0]));
            }
            if (!applies) {
                continue;
            }
            root = root == null ? JsonParser.parseString(text) : root;
            List<String> ids = new ArrayList<>();
            change.getAsJsonArray("ids").forEach(id -> ids.add(id.getAsString()));
            remove(root, change.get("field").getAsString(), change.get("all").getAsBoolean() ? null : ids);
            JsonElement array = change.has("add") ? at(root, change.get("add").getAsString()) : null;
            for (JsonElement item : change.getAsJsonArray("items")) {
                if (array != null && array.isJsonArray()) {
                    JsonArray into = array.getAsJsonArray();
                    into.add(item);
                    for (int i = into.size() - 1; i > 0; i--) {
                        into.set(i, into.get(i - 1));
                    }
                    into.set(0, item);
                }
            }
        }
        return root == null ? text : root.toString();
    }

    /** Takes each array item whose field (a dotted path) is one of the ids (null: any) out of the JSON. */
    private static void remove(JsonElement node, String field, List<String> ids) {
        if (node.isJsonArray()) {
            for (Iterator<JsonElement> items = node.getAsJsonArray().iterator(); items.hasNext(); ) {
                JsonElement item = items.next();
                JsonElement id = at(item, field);
                if (id != null && id.isJsonPrimitive() && (ids == null || ids.contains(id.getAsString()))) {
                    items.remove();
                } else {
                    remove(item, field, ids);
                }
            }
        } else if (node.isJsonObject()) {
            node.getAsJsonObject().entrySet().forEach(member -> remove(member.getValue(), field, ids));
        }
    }

    /** The JSON's element at a dotted path (a number picks an array's item), or null. */
    private static JsonElement at(JsonElement node, String path) {
        for (String name : path.split("\\.")) {
            if (node != null && node.isJsonObject()) {
                node = node.getAsJsonObject().get(name);
            } else if (node != null && node.isJsonArray() && name.matches("\\d+")
                    && Integer.parseInt(name) < node.getAsJsonArray().size()) {
                node = node.getAsJsonArray().get(Integer.parseInt(name));
            } else {
                return null;
            }
        }
        return node;
    }

    /** The answer's text narrowed to the items that the request asks for, by the data's "P.filter.json". */
    private static String filtered(File base, Map<String, String> params, String text) throws IOException {
        File file = new File(base.getPath() + ".filter.json");
        if (!file.isFile()) {
            return text;
        }
        JsonObject spec = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
        List<Map.Entry<String, JsonArray>> wanted = new ArrayList<>();
        for (Map.Entry<String, JsonElement> match : spec.getAsJsonObject("match").entrySet()) {
            String value = param(params, match.getKey()).trim().toLowerCase(Locale.ROOT);
            if (!value.isEmpty() && !(spec.has("any") && value.equals(spec.get("any").getAsString()))) {
                wanted.add(new AbstractMap.SimpleEntry<>(value, match.getValue().getAsJsonArray()));
            }
        }
        if (wanted.isEmpty()) {
            return text;
        }
        JsonElement root = JsonParser.parseString(text);
        narrow(root, spec.get("list").getAsString().split("\\."), 0,
                item -> wanted.stream().allMatch(w -> holds(item, false, w.getKey(), w.getValue())));
        return root.toString();
    }

    /** The request's parameter, or the value at the rest of the name's path in a parameter's JSON. */
    private static String param(Map<String, String> params, String name) {
        for (int dot = name.length(); dot > 0; dot = name.lastIndexOf('.', dot - 1)) {
            String value = params.get(name.substring(0, dot));
            if (value != null && dot == name.length()) {
                return value;
            } else if (value != null) {
                try {
                    JsonElement inner = at(JsonParser.parseString(value), name.substring(dot + 1));
                    return inner != null && inner.isJsonPrimitive() ? inner.getAsString() : "";
                } catch (RuntimeException notJson) {
                    return "";
                }
            }
        }
        return "";
    }

    /** Keeps the items at the path that the test takes; false where nothing at the path is left. */
    private static boolean narrow(JsonElement node, String[] path, int at, Predicate<JsonElement> keep) {
        if (node != null && node.isJsonArray()) {
            node.getAsJsonArray().asList().removeIf(item -> at == path.length ? !keep.test(item) : !narrow(item, path, at, keep));
            return !node.getAsJsonArray().isEmpty();
        }
        return node == null || (at == path.length ? keep.test(node)
                : !node.isJsonObject() || narrow(node.getAsJsonObject().get(path[at]), path, at + 1, keep));
    }

    /** Whether a text of one of the fields (at any depth; named says the node is one) holds the value. */
    private static boolean holds(JsonElement node, boolean named, String value, JsonArray fields) {
        if (node.isJsonPrimitive()) {
            return named && node.getAsString().toLowerCase(Locale.ROOT).contains(value);
        } else if (node.isJsonArray()) {
            for (JsonElement item : node.getAsJsonArray()) {
                if (holds(item, named, value, fields)) {
                    return true;
                }
            }
        } else if (node.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : node.getAsJsonObject().entrySet()) {
                if (holds(field.getValue(), named || fields.contains(new JsonPrimitive(field.getKey())), value, fields)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The payload message of a ".pb.json" file (its filled text), wrapped in the server's envelope. */
    private static byte[] envelope(File file, String text) throws IOException {
        JsonObject spec = JsonParser.parseString(text).getAsJsonObject();
        OPbResponse.Response.Builder response = OPbResponse.Response.newBuilder()
                .setRet(spec.has("ret") ? spec.get("ret").getAsInt() : 0)
                .setVersion(spec.has("version") ? spec.get("version").getAsInt() : 1);
        if (spec.has("msg")) {
            response.setErrmsg(spec.get("msg").getAsString());
        }
        if (spec.has("feedssession")) {
            response.setFeedssession(spec.get("feedssession").getAsString());
        }
        if (spec.has("type")) {
            try {
                Message.Builder payload = (Message.Builder) Class.forName(spec.get("type").getAsString())
                        .getMethod("newBuilder").invoke(null);
                JsonFormat.parser().merge(spec.get("payload").toString(), payload);
                response.setResult(ByteString.copyFrom(payload.buildPartial().toByteArray()));
            } catch (ReflectiveOperationException e) {
                throw new IOException(file + ": " + e, e);
            }
        }
        return response.build().toByteArray();
    }

    /** The request's parameters: the query's, then a form body's or a JSON body's top-level fields. */
    private static Map<String, String> params(URI uri, Map<String, String> headers, byte[] body) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        form(uri.getRawQuery(), params);
        if ("gzip".equalsIgnoreCase(headers.get("content-encoding"))) {
            body = readAll(new GZIPInputStream(new java.io.ByteArrayInputStream(body)));
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            try {
                for (Map.Entry<String, JsonElement> field : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    if (field.getValue().isJsonPrimitive()) {
                        params.putIfAbsent(field.getKey(), field.getValue().getAsString());
                    } else {
                        nested(field.getKey(), field.getValue(), params);
                    }
                }
            } catch (RuntimeException notJson) {
                // not a JSON body
            }
        } else if (String.valueOf(headers.get("content-type")).startsWith("application/x-www-form-urlencoded")) {
            form(text, params);
        }
        return params;
    }

    /** A JSON body's nested values, named by their path; an array's values joined by commas. */
    private static void nested(String name, JsonElement value, Map<String, String> params) {
        if (value.isJsonPrimitive()) {
            params.merge(name, value.getAsString(), (a, b) -> a + "," + b);
        } else if (value.isJsonArray()) {
            value.getAsJsonArray().forEach(item -> nested(name, item, params));
        } else if (value.isJsonObject()) {
            value.getAsJsonObject().entrySet().forEach(field -> nested(name + "." + field.getKey(), field.getValue(), params));
        }
    }

    private static void form(String encoded, Map<String, String> params) throws IOException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.putIfAbsent(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static File first(File... candidates) {
        for (File candidate : candidates) {
            if (candidate.isFile()) {
                return candidate;
            }
        }
        return null;
    }

    private static String type(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".html")) {
            return "text/html; charset=utf-8";
        }
        if (lower.endsWith(".mp4")) {
            return "video/mp4";
        }
        if (lower.endsWith(".png")) {
            return "image/png";
        }
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return "application/octet-stream";
    }

    private static String hostOf(String hostHeader) {
        if (hostHeader == null) {
            return "";
        }
        int colon = hostHeader.lastIndexOf(':');
        return colon > 0 && hostHeader.indexOf(']') < colon ? hostHeader.substring(0, colon) : hostHeader;
    }

    private static byte[] body(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (int size = Integer.parseInt(line(in).split(";")[0].trim(), 16); size > 0;
                    size = Integer.parseInt(line(in).split(";")[0].trim(), 16)) {
                body.write(readExactly(in, size));
                line(in);
            }
            for (String trailer = line(in); trailer != null && !trailer.isEmpty(); trailer = line(in)) {
                // trailers are not read
            }
            return body.toByteArray();
        }
        String length = headers.get("content-length");
        return length == null ? new byte[0] : readExactly(in, Integer.parseInt(length));
    }

    private static byte[] readExactly(InputStream in, int size) throws IOException {
        byte[] bytes = new byte[size];
        for (int read = 0; read < size; ) {
            int n = in.read(bytes, read, size - read);
            if (n < 0) {
                throw new IOException("body ended early");
            }
            read += n;
        }
        return bytes;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                return line.size() == 0 ? null : line.toString("ISO-8859-1");
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString("ISO-8859-1");
    }

    /** A TLS context whose certificate names the host, signed by this run's authority. */
    private SSLContext context(String host) {
        return tls.computeIfAbsent(host, h -> {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                KeyPair keys = generator.generateKeyPair();
                X509Certificate certificate = certificate(h, h, keys, authorityKeys);
                KeyStore store = KeyStore.getInstance("PKCS12");
                store.load(null, null);
                store.setKeyEntry("host", keys.getPrivate(), PASSWORD, new Certificate[] {certificate, authority});
                KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                managers.init(store, PASSWORD);
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(managers.getKeyManagers(), null, null);
                return context;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** A certificate for the host (or, with no host, the authority itself), signed by the signer. */
    private X509Certificate certificate(String name, String host, KeyPair keys, KeyPair signer) throws Exception {
        long now = System.currentTimeMillis();
        JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(
                new X500Name("CN=app server authority"), BigInteger.valueOf(System.nanoTime()),
                new Date(now - 86_400_000L), new Date(now + 86_400_000L * 365),
                new X500Name("CN=" + name), keys.getPublic());
        if (host == null) {
            builder.addExtension(Extension.basicConstraints, true, new BasicConstraints(true));
        } else {
            builder.addExtension(Extension.subjectAlternativeName, false,
                    new GeneralNames(new GeneralName(GeneralName.dNSName, host)));
        }
        return new JcaX509CertificateConverter().getCertificate(
                builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(signer.getPrivate())));
    }

}
