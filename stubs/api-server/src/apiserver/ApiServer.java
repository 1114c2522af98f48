/*
 * Replaces the app's backend, which does not exist here: the REST API under WebApi.BASE_URL (<origin>/api/...) and the
 * absolute .../api/member/create-member URLs the social logins post to through ServiceHandler. State lives in memory,
 * seeded from seed.json and changed by the requests (see Api). It also serves the media the answers link to: short
 * generated audio (/media/...), solid-colour PNG placeholders (/img/...), uploaded photos (/files/...), help pages (/page/...).
 * Run: java -cp <classes>:<gson.jar> apiserver.ApiServer [port]; tests use start(0).
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class ApiServer {
    static final int SECONDS = 1, RATE = 8000;
    static final byte[] WAV = wav();
    static final int[] COLOURS = {0x3F51B5, 0x00897B, 0xC2185B, 0xEF6C00, 0x6D4C41, 0x546E7A, 0x689F38, 0x7B1FA2};
    final Api api = new Api();
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    HttpServer server;
    ExecutorService pool;
    boolean log;
    /** Requests answered so far (tests wait for the app's calls to settle). */
    public final java.util.concurrent.atomic.AtomicInteger requests = new java.util.concurrent.atomic.AtomicInteger();

    public static ApiServer start(int port) {
        ApiServer a = new ApiServer();
        try {
            a.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot bind port " + port, e);
        }
        a.pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "api-server"); t.setDaemon(true); return t; });
        a.server.setExecutor(a.pool);
        a.server.createContext("/", ex -> {
            try { a.handle(ex); } catch (Exception e) { e.printStackTrace(); } finally { ex.close(); a.requests.incrementAndGet(); }
        });
        a.server.start();
        return a;
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); pool.shutdownNow(); }

    public static void main(String[] a) {
        ApiServer s = start(a.length > 0 ? Integer.parseInt(a[0]) : 8080);
        s.log = true;
        System.out.println("API server running at http://127.0.0.1:" + s.port() + "/api/");
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), host = ex.getRequestHeaders().getFirst("Host");
        String org = "http://" + (host == null ? "127.0.0.1:" + port() : host), ct = "application/json; charset=utf-8";
        byte[] body = ex.getRequestBody().readAllBytes(), out;
        int code = 200;
        if (path.startsWith("/api/")) {
            Map<String, String> p = new HashMap<>();
            Map<String, Api.Up> up = new HashMap<>();
            parse(ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestURI().getRawQuery(), body, p, up);
            Object r;
            synchronized (api) {
                try {
                    r = api.call(path.substring(5), p, up, org);
                } catch (Api.Fail f) {
                    code = f.code;
                    r = Api.m("status", String.valueOf(code), "error", Api.m("name", f.name, "message", f.getMessage()));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    code = 500;
                    r = Api.m("status", "500", "error", Api.m("name", "Server error", "message", String.valueOf(e)));
                }
            }
            out = gson.toJson(r).getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/media/")) {
            out = WAV;
            ct = "audio/wav";
        } else if (path.startsWith("/img/")) {
            out = png(COLOURS[Math.floorMod(path.hashCode(), COLOURS.length)]);
            ct = "image/png";
        } else if (path.startsWith("/files/") && api.files.containsKey(path.substring(7))) {
            Api.Up f = api.files.get(path.substring(7));
            out = f.data;
            ct = f.type;
        } else if (path.startsWith("/page/")) {
            synchronized (api) { out = api.page(path.substring(6)).getBytes(StandardCharsets.UTF_8); }
            ct = "text/html; charset=utf-8";
        } else {
            code = 404;
            out = gson.toJson(Api.m("status", "404", "error", Api.m("name", "Not found", "message", "No resource " + path)))
                    .getBytes(StandardCharsets.UTF_8);
        }
        if (log) System.out.println(ex.getRequestMethod() + " " + path + " -> " + code);
        ex.getResponseHeaders().set("Content-Type", ct);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(code, head ? -1 : out.length);
        if (!head) ex.getResponseBody().write(out);
    }

    /** Form-urlencoded, multipart/form-data or JSON bodies (plus any query string) into fields and file parts. */
    static void parse(String type, String query, byte[] body, Map<String, String> p, Map<String, Api.Up> up) {
        String t = type == null ? "" : type.toLowerCase(), text = new String(body, StandardCharsets.UTF_8).trim();
        if (query != null) form(query, p);
        if (t.startsWith("multipart/")) {
            Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (bm.find()) multipart(body, ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1), p, up);
        } else if (t.contains("json") || text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet())
                p.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        } else form(text, p);
    }

    static void form(String s, Map<String, String> p) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    static void multipart(byte[] b, byte[] delim, Map<String, String> p, Map<String, Api.Up> up) {
        Pattern name = Pattern.compile(";\\s*name=\"([^\"]*)\""), file = Pattern.compile("filename=\""),
                ctype = Pattern.compile("(?i)content-type:\\s*(\\S+)");
        int i = find(b, delim, 0);
        while (i >= 0) {
            int start = i + delim.length + 2, next = find(b, delim, start);
            if (next < 0 || start > b.length) break;
            int hEnd = find(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (hEnd < 0 || hEnd > next) break;
            String h = new String(b, start, hEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(b, hEnd + 4, Math.max(hEnd + 4, next - 2));
            Matcher nm = name.matcher(h), cm = ctype.matcher(h);
            if (nm.find()) {
                if (file.matcher(h).find()) {
                    Api.Up f = new Api.Up();
                    f.data = data;
                    if (cm.find()) f.type = cm.group(1);
                    up.put(nm.group(1), f);
                } else p.put(nm.group(1), new String(data, StandardCharsets.UTF_8));
            }
            i = next;
        }
    }

    static int find(byte[] b, byte[] d, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= b.length - d.length; i++) {
            for (int j = 0; j < d.length; j++) if (b[i + j] != d[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A 1-second 8 kHz 8-bit mono 440 Hz tone. */
    static byte[] wav() {
        int n = SECONDS * RATE;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        for (int i = 0; i < n; i++) b.put((byte) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / RATE)));
        return b.array();
    }

    /** A 64x64 solid-colour RGB PNG. */
    static byte[] png(int rgb) throws IOException {
        int w = 64, row = 1 + 3 * w;
        byte[] raw = new byte[w * row];
        for (int i = 0; i < raw.length; i++) if (i % row != 0) raw[i] = (byte) (rgb >> (16 - 8 * ((i % row - 1) % 3)));
        ByteArrayOutputStream z = new ByteArrayOutputStream(), o = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) { d.write(raw); }
        o.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        chunk(o, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put((byte) 2).array());
        chunk(o, "IDAT", z.toByteArray());
        chunk(o, "IEND", new byte[0]);
        return o.toByteArray();
    }

    static void chunk(ByteArrayOutputStream o, String type, byte[] data) {
        CRC32 c = new CRC32();
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        c.update(t);
        c.update(data);
        o.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        o.writeBytes(t);
        o.writeBytes(data);
        o.writeBytes(ByteBuffer.allocate(4).putInt((int) c.getValue()).array());
    }
}
