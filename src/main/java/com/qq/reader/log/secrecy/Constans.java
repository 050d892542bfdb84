/*
 * Holds one public key string in a static field readable across the package.
 */
package com.qq.reader.log.secrecy;

public class Constans {

    public static String PUBLIC_KEY_STRING = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCwz1aw4upP9n0v0Xbj+PdQEuq1rRbWALjNy0zAm24ymqubmc+ZWsfS1URf0+XKgYthF9YixArrWE6FUXzKS57yyJpnpAKaOTs7wzcb1fjS0VciAzPlAxSOGLdoHnSeSNctLwnpMPM+MnABvbs+KqsT6Ck6CWOwQY6CY/Sj35oe5wIDAQAB";
}
