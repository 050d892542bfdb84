/*
 * Holds an RSA public key as a Base64 string in a public, non-final static field that callers can
 * read or replace.
 */
package app.netmonitor.encrypt;

public class RsaKeys {

    /**
     * 公钥 
     */
    public static String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCwz1aw4upP9n0v0Xbj+PdQEuq1rRbWALjNy0zAm24ymqubmc+ZWsfS1URf0+XKgYthF9YixArrWE6FUXzKS57yyJpnpAKaOTs7wzcb1fjS0VciAzPlAxSOGLdoHnSeSNctLwnpMPM+MnABvbs+KqsT6Ck6CWOwQY6CY/Sj35oe5wIDAQAB";


}
