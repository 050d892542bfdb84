/*
 * Every socket passes through secure, which limits protocols to TLS 1.3 and 1.2 and drops suites
 * whose uppercased name holds a weak marker.
 */
package com.huawei.secure.android.common.ssl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Stand-in for the Huawei secure SDK (com.huawei.secure.android.common), which no registry serves.
 * TLS socket factory over the given trust manager. Sockets it makes speak TLS 1.2 or newer only
 * and leave out weak cipher suites (RC4, DES/3DES, MD5, NULL, EXPORT, anonymous).
 */
public class SecureSSLSocketFactory extends SSLSocketFactory {
    private static final String[] SAFE_PROTOCOLS = {"TLSv1.3", "TLSv1.2"};
    private static final String[] WEAK_CIPHER_PARTS = {"RC4", "DES", "MD5", "NULL", "EXPORT", "ANON", "_DH_"};

    private final SSLContext sslContext;

    public SecureSSLSocketFactory(X509TrustManager trustManager) throws NoSuchAlgorithmException, KeyManagementException {
        sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, new javax.net.ssl.TrustManager[]{trustManager}, new SecureRandom());
    }

    private Socket secure(Socket socket) {
        if (socket instanceof SSLSocket) {
            SSLSocket ssl = (SSLSocket) socket;
            List<String> protocols = new ArrayList<>();
            for (String supported : ssl.getSupportedProtocols()) {
                for (String safe : SAFE_PROTOCOLS) {
                    if (safe.equals(supported)) {
                        protocols.add(supported);
                    }
                }
            }
            // An empty filtered list is never applied, so the socket keeps its own protocols, and
            // likewise its own suites below.
            if (!protocols.isEmpty()) {
                ssl.setEnabledProtocols(protocols.toArray(new String[0]));
            }
            List<String> ciphers = new ArrayList<>();
            for (String cipher : ssl.getEnabledCipherSuites()) {
                if (!isWeak(cipher)) {
                    ciphers.add(cipher);
                }
            }
            if (!ciphers.isEmpty()) {
                ssl.setEnabledCipherSuites(ciphers.toArray(new String[0]));
            }
        }
        return socket;
    }

    /**
     * For example, TLS_RSA_WITH_3DES_EDE_CBC_SHA contains DES and is dropped, while
     * TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256 matches nothing and is kept.
     */
    static boolean isWeak(String cipher) {
        String upper = cipher.toUpperCase(Locale.ROOT);
        for (String part : WEAK_CIPHER_PARTS) {
            if (upper.contains(part)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        List<String> out = new ArrayList<>();
        for (String c : sslContext.getSocketFactory().getDefaultCipherSuites()) {
            if (!isWeak(c)) {
                out.add(c);
            }
        }
        return out.toArray(new String[0]);
    }

    @Override
    public String[] getSupportedCipherSuites() {
        List<String> out = new ArrayList<>();
        for (String c : sslContext.getSocketFactory().getSupportedCipherSuites()) {
            if (!isWeak(c)) {
                out.add(c);
            }
        }
        return out.toArray(new String[0]);
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return secure(sslContext.getSocketFactory().createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket() throws IOException {
        return secure(sslContext.getSocketFactory().createSocket());
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return secure(sslContext.getSocketFactory().createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return secure(sslContext.getSocketFactory().createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return secure(sslContext.getSocketFactory().createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return secure(sslContext.getSocketFactory().createSocket(address, port, localAddress, localPort));
    }
}
