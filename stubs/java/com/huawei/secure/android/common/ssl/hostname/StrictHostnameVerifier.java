package com.huawei.secure.android.common.ssl.hostname;

import java.net.InetAddress;
import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

/**
 * Stand-in for the Huawei secure SDK (com.huawei.secure.android.common), which no registry serves.
 * Checks the host against the server certificate: the subjectAltName entries (DNS names, or IP
 * addresses for an IP host), falling back to the subject CN only when there is no DNS entry. A
 * wildcard only stands for the whole leftmost label of a name with at least three labels
 * ("*.example.com" matches "a.example.com", not "a.b.example.com" nor "example.com").
 */
public class StrictHostnameVerifier implements HostnameVerifier {
    private static final int SAN_DNS = 2;
    private static final int SAN_IP = 7;

    @Override
    public boolean verify(String host, SSLSession session) {
        try {
            Certificate[] certs = session.getPeerCertificates();
            if (certs == null || certs.length == 0 || !(certs[0] instanceof X509Certificate)) {
                return false;
            }
            verify(host, (X509Certificate) certs[0]);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void verify(String host, X509Certificate cert) throws SSLException {
        if (host == null || host.isEmpty()) {
            throw new SSLException("empty host");
        }
        String normalized = host.toLowerCase(Locale.ROOT);
        if (normalized.endsWith(".")) {
            normalized = normalized.substring(0, normalized.length() - 1);
        }
        boolean ipHost = isIpAddress(normalized);
        List<String> dnsNames = new ArrayList<>();
        List<String> ipNames = new ArrayList<>();
        try {
            Collection<List<?>> sans = cert.getSubjectAlternativeNames();
            if (sans != null) {
                for (List<?> entry : sans) {
                    if (entry == null || entry.size() < 2) {
                        continue;
                    }
                    int type = ((Integer) entry.get(0));
                    if (type == SAN_DNS) {
                        dnsNames.add(String.valueOf(entry.get(1)));
                    } else if (type == SAN_IP) {
                        ipNames.add(String.valueOf(entry.get(1)));
                    }
                }
            }
        } catch (CertificateParsingException e) {
            throw new SSLException("bad subjectAltName", e);
        }
        if (ipHost) {
            for (String ip : ipNames) {
                if (sameIp(normalized, ip)) {
                    return;
                }
            }
            throw new SSLException("host " + host + " not in certificate IP names " + ipNames);
        }
        List<String> names = dnsNames;
        if (names.isEmpty()) {
            String cn = commonName(cert);
            if (cn != null) {
                names = new ArrayList<>();
                names.add(cn);
            }
        }
        for (String name : names) {
            if (matches(normalized, name)) {
                return;
            }
        }
        throw new SSLException("host " + host + " does not match certificate names " + names);
    }

    static boolean matches(String host, String pattern) {
        if (pattern == null || pattern.isEmpty()) {
            return false;
        }
        String p = pattern.toLowerCase(Locale.ROOT);
        if (p.endsWith(".")) {
            p = p.substring(0, p.length() - 1);
        }
        if (!p.contains("*")) {
            return host.equals(p);
        }
        if (!p.startsWith("*.") || p.indexOf('*', 1) != -1) {
            return false;
        }
        String suffix = p.substring(1);
        if (suffix.split("\\.").length < 3) {
            return false;
        }
        if (!host.endsWith(suffix)) {
            return false;
        }
        String label = host.substring(0, host.length() - suffix.length());
        return !label.isEmpty() && label.indexOf('.') == -1;
    }

    /**
     * The last CN of the subject, read from its RFC 2253 form (escaped commas are kept).
     */
    private static String commonName(X509Certificate cert) {
        String dn = cert.getSubjectX500Principal().getName();
        String cn = null;
        StringBuilder part = new StringBuilder();
        for (int i = 0; i <= dn.length(); i++) {
            char c = i < dn.length() ? dn.charAt(i) : ',';
            if (c == '\\' && i + 1 < dn.length()) {
                part.append(dn.charAt(++i));
            } else if (c == ',' || c == '+') {
                String attr = part.toString().trim();
                if (attr.regionMatches(true, 0, "CN=", 0, 3)) {
                    cn = attr.substring(3);
                }
                part.setLength(0);
            } else {
                part.append(c);
            }
        }
        return cn;
    }

    private static boolean isIpAddress(String host) {
        return host.matches("[0-9.]+") || host.contains(":");
    }

    private static boolean sameIp(String a, String b) {
        try {
            return InetAddress.getByName(a).equals(InetAddress.getByName(b));
        } catch (Exception e) {
            return false;
        }
    }
}
