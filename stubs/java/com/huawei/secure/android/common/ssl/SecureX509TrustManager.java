package com.huawei.secure.android.common.ssl;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Stand-in for the Huawei secure SDK (com.huawei.secure.android.common), which no registry serves.
 * Trusts the root CAs of the bks store shipped in the app's assets (hmsrootcas.bks, empty
 * password), through the JDK's PKIX trust managers. A chain is accepted when one of them accepts it.
 */
public class SecureX509TrustManager implements X509TrustManager {
    public static final String TRUST_FILE = "hmsrootcas.bks";
    public static final String TRUST_PASSWORD = "";
    private static final String KEYSTORE_TYPE = "bks";

    protected final List<X509TrustManager> trustManagers = new ArrayList<>();

    public SecureX509TrustManager(Context context) throws IOException, NoSuchAlgorithmException,
            CertificateException, KeyStoreException, IllegalAccessException {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        try (InputStream in = context.getAssets().open(TRUST_FILE)) {
            init(in, TRUST_PASSWORD);
        }
    }

    public SecureX509TrustManager(InputStream bksStream, String password) throws IOException,
            NoSuchAlgorithmException, CertificateException, KeyStoreException, IllegalAccessException {
        init(bksStream, password);
    }

    private void init(InputStream in, String password) throws IOException, NoSuchAlgorithmException,
            CertificateException, KeyStoreException, IllegalAccessException {
        KeyStore keyStore = KeyStore.getInstance(KEYSTORE_TYPE);
        keyStore.load(in, password == null ? null : password.toCharArray());
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(keyStore);
        for (TrustManager tm : factory.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                trustManagers.add((X509TrustManager) tm);
            }
        }
        if (trustManagers.isEmpty()) {
            throw new IllegalAccessException("no X509TrustManager from " + TRUST_FILE);
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        trustManagers.get(0).checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        CertificateException last = null;
        for (X509TrustManager tm : trustManagers) {
            try {
                tm.checkServerTrusted(chain, authType);
                return;
            } catch (CertificateException e) {
                last = e;
            }
        }
        throw last != null ? last : new CertificateException("no trust manager");
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        List<X509Certificate> issuers = new ArrayList<>();
        for (X509TrustManager tm : trustManagers) {
            for (X509Certificate c : tm.getAcceptedIssuers()) {
                issuers.add(c);
            }
        }
        return issuers.toArray(new X509Certificate[0]);
    }

    public List<X509TrustManager> getX509TrustManagers() {
        return trustManagers;
    }
}
