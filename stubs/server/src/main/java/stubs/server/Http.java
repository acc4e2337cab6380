// Stand-in (the replacement server): HTTP/1.1 message reading and writing for the proxy front of the
// replacement server (request line, headers, Content-Length or chunked bodies, ranges, keep-alive).
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Parses HTTP/1.1 requests from a stream into a Request and serializes a Response back. Headers
 * are lower-cased, the body is read by Content-Length or chunked coding, query and form fields are
 * decoded on first use, and the response body can be cut to a single byte range.
 */
final class Http {
    private Http() {}

    static final class Request {
        String method;
        String scheme;
        String host;
        String path;
        String query = "";
        String version;
        final Map<String, String> headers = new LinkedHashMap<>();
        byte[] body = new byte[0];
        private Map<String, List<String>> params;
        private Map<String, List<String>> form;

        String header(String name) { return headers.get(name.toLowerCase(Locale.ROOT)); }

        /** Query parameters (decoded), each name with all its values. */
        Map<String, List<String>> params() {
            if (params == null) params = decodeForm(query);
            return params;
        }

        String param(String name) {
            List<String> v = params().get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        /** application/x-www-form-urlencoded body fields. */
        Map<String, List<String>> form() {
            if (form == null) form = decodeForm(bodyText());
            return form;
        }

        String bodyText() { return new String(body, StandardCharsets.UTF_8); }

        String cookie(String name) {
            String c = header("cookie");
            if (c == null) return null;
            for (String part : c.split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0 && part.substring(0, eq).trim().equals(name)) return part.substring(eq + 1).trim();
            }
            return null;
        }

        String contentType() {
            String ct = header("content-type");
            return ct == null ? "" : ct.toLowerCase(Locale.ROOT);
        }

        /** Parts of a multipart/form-data body. */
        List<Part> parts() {
            List<Part> out = new ArrayList<>();
            String ct = header("content-type");
            if (ct == null) return out;
            int b = ct.indexOf("boundary=");
            if (b < 0) return out;
            String boundary = ct.substring(b + 9).split(";")[0].trim().replace("\"", "");
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF after the delimiter
                int next = indexOf(body, delim, start);
                if (next < 0) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0 || headEnd > next) break;
                Part p = new Part();
                for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                    int c = line.indexOf(':');
                    if (c < 0) continue;
                    String k = line.substring(0, c).trim().toLowerCase(Locale.ROOT);
                    String v = line.substring(c + 1).trim();
                    if (k.equals("content-type")) p.contentType = v;
                    if (k.equals("content-disposition")) {
                        p.name = attr(v, "name");
                        p.filename = attr(v, "filename");
                    }
                }
                int dataEnd = next - 2; // CRLF before the next delimiter
                int dataStart = headEnd + 4;
                p.data = java.util.Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd));
                out.add(p);
                pos = next;
            }
            return out;
        }

        private static String attr(String v, String name) {
            for (String s : v.split(";")) {
                s = s.trim();
                if (s.startsWith(name + "=")) return s.substring(name.length() + 1).replace("\"", "");
            }
            return null;
        }
    }

    static final class Part {
        String name;
        String filename;
        String contentType;
        byte[] data;
    }

    static final class Response {
        int status;
        final Map<String, String> headers = new LinkedHashMap<>();
        byte[] body;

        Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.body = body;
            if (contentType != null) headers.put("Content-Type", contentType);
        }

        Response header(String k, String v) {
            headers.put(k, v);
            return this;
        }
    }

    static Response json(int status, Object value) {
        return new Response(status, "application/json; charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
    }

    static Response text(int status, String contentType, String text) {
        return new Response(status, contentType, text.getBytes(StandardCharsets.UTF_8));
    }

    static Response notFound() {
        return text(404, "text/html; charset=utf-8", "<html><body><h1>404 Not Found</h1></body></html>");
    }

    static Map<String, List<String>> decodeForm(String s) {
        Map<String, List<String>> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.computeIfAbsent(dec(k), x -> new ArrayList<>()).add(dec(v));
        }
        return m;
    }

    static String dec(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Reads one CRLF-terminated line (ISO-8859-1); null at end of stream. */
    static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                int n = sb.length();
                if (n > 0 && sb.charAt(n - 1) == '\r') sb.setLength(n - 1);
                return sb.toString();
            }
            sb.append((char) c);
            if (sb.length() > 65536) throw new IOException("line too long");
        }
        return sb.length() == 0 ? null : sb.toString();
    }

    /** Reads the header block and body that follow a request line already read. */
    static void readHeadersAndBody(Request r, InputStream in, OutputStream out) throws IOException {
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int c = line.indexOf(':');
            if (c > 0) r.headers.put(line.substring(0, c).trim().toLowerCase(Locale.ROOT), line.substring(c + 1).trim());
        }
        if ("100-continue".equalsIgnoreCase(r.header("expect"))) {
            out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
        }
        String te = r.header("transfer-encoding");
        if (te != null && te.toLowerCase(Locale.ROOT).contains("chunked")) {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            while (true) {
                String size = readLine(in);
                if (size == null) throw new IOException("eof in chunked body");
                int n = Integer.parseInt(size.split(";")[0].trim(), 16);
                if (n == 0) {
                    // Trailer fields after the last chunk are read and dropped, so they never
                    // reach r.headers.
                    while ((line = readLine(in)) != null && !line.isEmpty()) { /* trailers */ }
                    break;
                }
                bo.write(in.readNBytes(n));
                readLine(in);
            }
            r.body = bo.toByteArray();
        } else if (r.header("content-length") != null) {
            int n = Integer.parseInt(r.header("content-length").trim());
            r.body = in.readNBytes(n);
            if (r.body.length != n) throw new IOException("short body");
        }
    }

    /** Writes the response; honours a single "bytes=a-b" Range on 200 answers and HEAD. */
    static void write(Request req, Response res, OutputStream out, boolean close) throws IOException {
        byte[] body = res.body == null ? new byte[0] : res.body;
        int status = res.status;
        String range = req.header("range");
        // Only a single "bytes=" range is served. A list of ranges, or any range on a non-200
        // answer, sends the whole body with its original status, which HTTP permits because a
        // server may ignore Range.
        if (status == 200 && range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String[] ab = range.substring(6).split("-", -1);
            try {
                long len = body.length;
                long a, b;
                if (ab[0].isEmpty()) { a = Math.max(0, len - Long.parseLong(ab[1])); b = len - 1; }
                else { a = Long.parseLong(ab[0]); b = ab[1].isEmpty() ? len - 1 : Math.min(len - 1, Long.parseLong(ab[1])); }
                if (a >= len || a > b) {
                    status = 416;
                    res.headers.put("Content-Range", "bytes */" + len);
                    body = new byte[0];
                } else {
                    status = 206;
                    res.headers.put("Content-Range", "bytes " + a + "-" + b + "/" + len);
                    body = java.util.Arrays.copyOfRange(body, (int) a, (int) b + 1);
                }
            } catch (NumberFormatException ignored) { /* malformed range: whole body */ }
        }
        StringBuilder sb = new StringBuilder();
        sb.append("HTTP/1.1 ").append(status).append(' ').append(reason(status)).append("\r\n");
        for (Map.Entry<String, String> e : res.headers.entrySet()) sb.append(e.getKey()).append(": ").append(e.getValue()).append("\r\n");
        if (res.status == 200 && !res.headers.containsKey("Accept-Ranges")) sb.append("Accept-Ranges: bytes\r\n");
        sb.append("Content-Length: ").append(body.length).append("\r\n");
        sb.append("Connection: ").append(close ? "close" : "keep-alive").append("\r\n\r\n");
        out.write(sb.toString().getBytes(StandardCharsets.ISO_8859_1));
        if (!"HEAD".equals(req.method)) out.write(body);
        out.flush();
    }

    static String reason(int s) {
        switch (s) {
            case 200: return "OK";
            case 201: return "Created";
            case 206: return "Partial Content";
            case 302: return "Found";
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            case 405: return "Method Not Allowed";
            case 416: return "Range Not Satisfiable";
            case 502: return "Bad Gateway";
            // Codes not listed get the reason phrase "Status" instead of their standard phrase.
            // HTTP/1.1 clients are meant to ignore the phrase, so only the number carries meaning.
            default: return "Status";
        }
    }
}
