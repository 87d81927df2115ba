/*
 * Stand-in for the hosts of the cloud file store (the upload SDK's zone query host and the upload
 * host its zone answer names), which cannot be reached here: a small HTTPS proxy that accepts a
 * CONNECT for those two hosts only, ends TLS with a key pair made at run time (the JDK's own
 * keytool, into a temporary PKCS12 file; no key file is kept in the tree) and hands the plain
 * HTTP on to the StubServer, which answers the zone query and keeps the files uploaded to it.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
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
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

final class CloudTunnel {
    /** The SDK's zone query host, and the upload host the stand-in's zone answer names. */
    static final String ZONE_HOST = "uc.qbox.me";
    static final String UP_HOST = "up.qiniup.com";
    static final String PASSWORD = "stubserver";

    private static Path keyStore;
    private static Path trustStore;

    private final ServerSocket socket;
    private final InetSocketAddress target;
    private final SSLSocketFactory tls;

    CloudTunnel(InetSocketAddress target) throws IOException {
        this.target = target;
        tls = context(true).getSocketFactory();
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    daemon(() -> serve(client), "cloudtunnel").start();
                } catch (IOException e) {
                    // closed
                }
            }
        }, "cloudtunnel-accept");
        accept.setDaemon(true);
        accept.start();
    }

    int getPort() {
        return socket.getLocalPort();
    }

    void close() throws IOException {
        socket.close();
    }

    /**
     * A TLS context that answers with the run-time key pair (server), or that trusts its
     * certificate alone (client).
     */
    static SSLContext context(boolean server) throws IOException {
        try {
            KeyStore keys = KeyStore.getInstance("PKCS12", "SUN");
            try (InputStream in = new FileInputStream(stores()[server ? 0 : 1].toFile())) {
                keys.load(in, PASSWORD.toCharArray());
            }
            SSLContext context = SSLContext.getInstance("TLS");
            if (server) {
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(keys, PASSWORD.toCharArray());
                context.init(kmf.getKeyManagers(), null, null);
            } else {
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(keys);
                context.init(null, tmf.getTrustManagers(), null);
            }
            return context;
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /**
     * The key store (made once a process) holding the run-time key pair whose certificate names
     * both hosts and 127.0.0.1 (the StubServer's HTTPS address), and the trust store holding that certificate alone: {keyStore, trustStore}.
     */
    static synchronized Path[] stores() throws IOException {
        if (keyStore == null) {
            Path dir = Files.createTempDirectory("cloudtunnel");
            Path keys = dir.resolve("key.p12");
            Path trust = dir.resolve("trust.p12");
            String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "cloud", "-keyalg", "RSA",
                    "-keysize", "2048", "-validity", "30", "-dname", "CN=" + ZONE_HOST,
                    "-ext", "SAN=dns:" + ZONE_HOST + ",dns:" + UP_HOST + ",ip:127.0.0.1",
                    "-storetype", "PKCS12", "-keystore", keys.toString(),
                    "-storepass", PASSWORD, "-keypass", PASSWORD).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            try {
                if (p.waitFor() != 0) {
                    throw new IOException("keytool: " + out);
                }
                KeyStore made = KeyStore.getInstance("PKCS12", "SUN");
                try (InputStream in = new FileInputStream(keys.toFile())) {
                    made.load(in, PASSWORD.toCharArray());
                }
                KeyStore trusted = KeyStore.getInstance("PKCS12", "SUN");
                trusted.load(null, null);
                trusted.setCertificateEntry("cloud", made.getCertificate("cloud"));
                try (OutputStream o = new FileOutputStream(trust.toFile())) {
                    trusted.store(o, PASSWORD.toCharArray());
                }
            } catch (InterruptedException | java.security.GeneralSecurityException e) {
                throw new IOException(e);
            }
            keys.toFile().deleteOnExit();
            trust.toFile().deleteOnExit();
            dir.toFile().deleteOnExit();
            keyStore = keys;
            trustStore = trust;
        }
        return new Path[]{keyStore, trustStore};
    }

    /** One proxy connection: a CONNECT for one of the two hosts, then TLS to the StubServer. */
    private void serve(Socket client) {
        try (Socket c = client) {
            String head = readHead(c.getInputStream());
            String[] line = head.split("\r\n", 2)[0].split(" ");
            String host = line.length == 3 && "CONNECT".equals(line[0]) ? line[1].replaceFirst(":443$", "") : "";
            OutputStream out = c.getOutputStream();
            if (!ZONE_HOST.equals(host) && !UP_HOST.equals(host)) {
                out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            try (SSLSocket plain = (SSLSocket) tls.createSocket(c, host, 443, true);
                 Socket back = new Socket(target.getAddress(), target.getPort())) {
                plain.setUseClientMode(false);
                Thread up = daemon(() -> pump(plain, back), "cloudtunnel-up");
                up.start();
                pump(back, plain);
                up.join();
            }
        } catch (IOException | InterruptedException e) {
            // the client went away
        }
    }

    /** Copies from's bytes to to until from ends, then ends to's output. */
    private static void pump(Socket from, Socket to) {
        byte[] buf = new byte[16384];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException e) {
            // closed
        }
        try {
            to.close();
            from.close();
        } catch (IOException e) {
            // closed
        }
    }

    /** The request line and headers, up to the blank line (nothing after it is read). */
    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int matched = 0;
        for (int b; matched < 4 && (b = in.read()) >= 0; ) {
            head.write(b);
            matched = b == "\r\n\r\n".charAt(matched) ? matched + 1 : (b == '\r' ? 1 : 0);
        }
        return head.toString(StandardCharsets.ISO_8859_1);
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }
}
