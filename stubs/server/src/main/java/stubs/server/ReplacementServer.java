// Stand-in (the replacement server): one loopback server for every outside host the app calls
// (Instagram, Facebook, the app's *.example backends, song recognition, Firebase Storage files, ip-api,
// image hosts). It is an HTTP proxy: plain requests come in absolute form, HTTPS comes as CONNECT and is
// terminated here with a certificate made at start and trusted through javax.net.ssl.trustStore.
package stubs.server;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * The replacement server. {@link #start()} starts one on a free loopback port; {@link #useFromThisJvm()}
 * starts it once and points this JVM at it (proxy, trust store and the JWT key setting).
 */
public final class ReplacementServer {
    /** Settings published by useFromThisJvm(). */
    public static final String PRIVATE_KEY_PROPERTY = "stories.jwt.privateKey";
    public static final String PUBLIC_KEY_PROPERTY = "stories.jwt.publicKey";
    public static final String PORT_PROPERTY = "stubs.server.port";
    public static final String TRUST_STORE_PASSWORD = "changeit";

    /** Host names served; the certificate names each of them. */
    static final String[] HOSTS = {
        "www.instagram.com", "i.instagram.com", "instagram.com", "scontent.cdninstagram.com",
        "m.facebook.com", "www.facebook.com", "scontent.xx.fbcdn.net",
        "api.backend.example", "api.tagserver.example", "imagehash.hashtags.example", "hash.hashtags.example",
        "api.stories-backend.example", "newsfeed.example", "api.example", "insta.example",
        "api.audd.io", "firebasestorage.googleapis.com", "firebaseinstallations.googleapis.com", "firebaseremoteconfig.googleapis.com", "ip-api.com", "i.imgur.com", "i.ytimg.com",
        "encrypted-tbn0.gstatic.com", "cdn.maikoapp.com", "storage.googleapis.com", "d1csarkz8obe9u.cloudfront.net",
        "privacy.example", "legal.example", "privacy-policy.example",
    };

    private static ReplacementServer shared;

    private final ServerSocket serverSocket;
    private final Path trustStore;
    private final SSLContext serverTls;
    private final SSLContext clientTls;
    private final String privateKeyBase64;
    private final String publicKeyBase64;
    private final Routes routes;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "replacement-server");
        t.setDaemon(true);
        return t;
    });
    private final boolean log = Boolean.getBoolean("stubs.server.log");

    private ReplacementServer(int port) throws Exception {
        Path dir = Files.createTempDirectory("replacement-server");
        dir.toFile().deleteOnExit();
        // TLS: one certificate for every served host, made by the JDK's keytool
        char[] pass = TRUST_STORE_PASSWORD.toCharArray();
        File keyStoreFile = dir.resolve("server.p12").toFile();
        StringBuilder san = new StringBuilder("SAN=");
        for (int i = 0; i < HOSTS.length; i++) san.append(i == 0 ? "" : ",").append("dns:").append(HOSTS[i]);
        san.append(",ip:127.0.0.1");
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=Replacement Server", "-ext", san.toString(),
                "-storetype", "PKCS12", "-keystore", keyStoreFile.getPath(), "-storepass", TRUST_STORE_PASSWORD,
                "-keypass", TRUST_STORE_PASSWORD).redirectErrorStream(true).start();
        String keytoolOut = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + keytoolOut);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStoreFile)) { ks.load(in, pass); }
        Certificate cert = ks.getCertificate("server");
        KeyStore ts = KeyStore.getInstance("PKCS12");
        ts.load(null, pass);
        ts.setCertificateEntry("replacement-server", cert);
        trustStore = dir.resolve("truststore.p12");
        try (OutputStream out = new FileOutputStream(trustStore.toFile())) { ts.store(out, pass); }
        keyStoreFile.deleteOnExit();
        trustStore.toFile().deleteOnExit();

        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        serverTls = SSLContext.getInstance("TLS");
        serverTls.init(kmf.getKeyManagers(), null, null);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ts);
        clientTls = SSLContext.getInstance("TLS");
        clientTls.init(null, tmf.getTrustManagers(), null);

        // JWT keys: from the setting when given, else a pair made now
        String priv = System.getProperty(PRIVATE_KEY_PROPERTY);
        String pub = System.getProperty(PUBLIC_KEY_PROPERTY);
        if (pub == null && priv != null) {
            RSAPrivateCrtKey k = (RSAPrivateCrtKey) KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(priv)));
            pub = Base64.getEncoder().encodeToString(KeyFactory.getInstance("RSA")
                    .generatePublic(new RSAPublicKeySpec(k.getModulus(), k.getPublicExponent())).getEncoded());
        }
        if (pub == null) {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            KeyPair kp = g.generateKeyPair();
            priv = Base64.getEncoder().encodeToString(kp.getPrivate().getEncoded());
            pub = Base64.getEncoder().encodeToString(kp.getPublic().getEncoded());
        }
        privateKeyBase64 = priv;
        publicKeyBase64 = pub;
        PublicKey publicKey = Jwt.publicKey(pub);

        routes = new Routes(new Data(), publicKey);
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        Thread acceptor = new Thread(this::acceptLoop, "replacement-server-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** Starts a server on a free loopback port. */
    public static ReplacementServer start() throws Exception {
        return new ReplacementServer(0);
    }

    /** Starts a server on the given loopback port (0: any free one). */
    public static ReplacementServer start(int port) throws Exception {
        return new ReplacementServer(port);
    }

    public int port() { return serverSocket.getLocalPort(); }

    public Path trustStorePath() { return trustStore; }

    /** PKCS#8 private half (base64) of the JWT key pair the server checks tokens with. */
    public String jwtPrivateKey() { return privateKeyBase64; }

    /** X.509 public half (base64) of the JWT key pair. */
    public String jwtPublicKey() { return publicKeyBase64; }

    /** An SSLContext that trusts the server's certificate (for clients built by hand). */
    public SSLContext clientSslContext() { return clientTls; }

    public void stop() {
        try { serverSocket.close(); } catch (IOException ignored) { }
        pool.shutdownNow();
    }

    /**
     * Starts the server once for this JVM and sets http(s).proxyHost/Port, javax.net.ssl.trustStore(Password),
     * stories.jwt.privateKey / stories.jwt.publicKey and stubs.server.port. Safe to call many times.
     */
    public static synchronized ReplacementServer useFromThisJvm() {
        try {
            if (shared == null) shared = start();
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(shared.port()));
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(shared.port()));
            System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]");
            System.setProperty("javax.net.ssl.trustStore", shared.trustStore.toString());
            System.setProperty("javax.net.ssl.trustStorePassword", TRUST_STORE_PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty(PRIVATE_KEY_PROPERTY, shared.privateKeyBase64);
            System.setProperty(PUBLIC_KEY_PROPERTY, shared.publicKeyBase64);
            System.setProperty(PORT_PROPERTY, String.valueOf(shared.port()));
            // clients made before the trust store was set still take the default context
            SSLContext.setDefault(shared.clientTls);
            HttpsURLConnection.setDefaultSSLSocketFactory(shared.clientTls.getSocketFactory());
            return shared;
        } catch (Exception e) {
            throw new IllegalStateException("replacement server did not start", e);
        }
    }

    /** Runs the server alone: java -cp stubs/server/target/classes stubs.server.ReplacementServer [port]. */
    public static void main(String[] args) throws Exception {
        ReplacementServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8899);
        System.out.println("Replacement server on 127.0.0.1:" + s.port());
        System.out.println("  proxy:       -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.port()
                + " -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=" + s.port());
        System.out.println("  trust store: " + s.trustStorePath() + " (password " + TRUST_STORE_PASSWORD + ", PKCS12)");
        Path pem = s.trustStorePath().resolveSibling("server-cert.pem");
        KeyStore ts = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(s.trustStorePath().toFile())) { ts.load(in, TRUST_STORE_PASSWORD.toCharArray()); }
        Files.writeString(pem, "-----BEGIN CERTIFICATE-----\n"
                + Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(
                        ts.getCertificate("replacement-server").getEncoded())
                + "\n-----END CERTIFICATE-----\n");
        pem.toFile().deleteOnExit();
        System.out.println("  certificate: " + pem + " (for curl --cacert)");
        System.out.println("  -D" + PRIVATE_KEY_PROPERTY + "=" + s.jwtPrivateKey());
        System.out.println("  -D" + PUBLIC_KEY_PROPERTY + "=" + s.jwtPublicKey());
        System.out.flush();
        Thread.currentThread().join();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket s = serverSocket.accept();
                pool.execute(() -> handle(s));
            } catch (IOException e) {
                if (serverSocket.isClosed()) return;
            }
        }
    }

    private void handle(Socket socket) {
        try (Socket s = socket) {
            s.setSoTimeout(120_000);
            BufferedInputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = new BufferedOutputStream(s.getOutputStream());
            String first = Http.readLine(in);
            if (first == null) return;
            if (first.toUpperCase(Locale.ROOT).startsWith("CONNECT ")) {
                String target = first.split(" ")[1];
                String host = target.contains(":") ? target.substring(0, target.lastIndexOf(':')) : target;
                String line;
                while ((line = Http.readLine(in)) != null && !line.isEmpty()) { /* proxy headers */ }
                if (log) System.err.println("[replacement-server] CONNECT " + target);
                // Unlike a forwarding HTTP proxy, a CONNECT to any host outside HOSTS is not
                // tunnelled onward to the real host; it is refused here with 502 and the
                // connection is closed.
                if (!routes.serves(host)) {
                    out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\nConnection: close\r\n\r\n"
                            .getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                    return;
                }
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                byte[] early = in.readNBytes(in.available());
                SSLSocketFactory f = serverTls.getSocketFactory();
                // a client waits for the 200 before its hello, so nothing is read yet: the socket is taken over as it
                // is, which every TLS provider can do (the app's JVM may hold Robolectric's Conscrypt first, which
                // can't re-feed read bytes: every HTTPS call ended in a closed handshake)
                try (SSLSocket tls = (SSLSocket) (early.length == 0 ? f.createSocket(s, host, s.getPort(), true)
                        : f.createSocket(s, new ByteArrayInputStream(early), true))) {
                    tls.setUseClientMode(false);
                    tls.startHandshake();
                    serve(null, new BufferedInputStream(tls.getInputStream()),
                            new BufferedOutputStream(tls.getOutputStream()), "https", host.toLowerCase(Locale.ROOT));
                }
            } else {
                serve(first, in, out, "http", null);
            }
        } catch (IOException | RuntimeException e) {
            if (log) System.err.println("[replacement-server] connection ended: " + e);
        }
    }

    private void serve(String first, InputStream in, OutputStream out, String scheme, String tunnelHost) throws IOException {
        String line = first;
        while (true) {
            if (line == null) line = Http.readLine(in);
            if (line == null) return;
            if (line.isEmpty()) { line = null; continue; }
            String[] parts = line.split(" ");
            line = null;
            if (parts.length < 3) return;
            Http.Request r = new Http.Request();
            r.method = parts[0].toUpperCase(Locale.ROOT);
            r.version = parts[2];
            r.scheme = scheme;
            String target = parts[1];
            if (target.startsWith("http://") || target.startsWith("https://")) {
                int hostStart = target.indexOf("://") + 3;
                int hostEnd = hostStart;
                while (hostEnd < target.length() && "/?#".indexOf(target.charAt(hostEnd)) < 0) hostEnd++;
                r.scheme = target.substring(0, hostStart - 3);
                r.host = target.substring(hostStart, hostEnd);
                int pathStart = target.indexOf('/', target.indexOf("//") + 2);
                target = pathStart < 0 ? "/" : target.substring(pathStart);
            }
            int q = target.indexOf('?');
            r.path = Http.dec(q < 0 ? target : target.substring(0, q));
            r.query = q < 0 ? "" : target.substring(q + 1);
            Http.readHeadersAndBody(r, in, out);
            if (r.host == null) r.host = tunnelHost;
            if (r.host == null && r.header("host") != null) r.host = r.header("host");
            if (r.host != null && r.host.contains(":")) r.host = r.host.substring(0, r.host.lastIndexOf(':'));
            if (r.host != null) r.host = r.host.toLowerCase(Locale.ROOT);
            Http.Response res;
            try {
                res = routes.handle(r);
            } catch (RuntimeException e) {
                res = Http.json(500, Json.obj("status", "fail", "message", String.valueOf(e)));
            }
            if (log) System.err.println("[replacement-server] " + r.method + " " + r.scheme + "://" + r.host + r.path
                    + (r.query.isEmpty() ? "" : "?" + r.query) + " -> " + res.status);
            String conn = String.valueOf(r.header("connection")) + String.valueOf(r.header("proxy-connection"));
            boolean close = conn.toLowerCase(Locale.ROOT).contains("close")
                    || ("HTTP/1.0".equals(r.version) && !conn.toLowerCase(Locale.ROOT).contains("keep-alive"));
            Http.write(r, res, out, close);
            if (close) return;
        }
    }
}
