/*
 * Plain holder for a key and a value that are already encrypted into strings. Both start null and
 * are set and read only through the accessors.
 */
package com.qq.reader.log.secrecy;

/**
 * @description 加密后的K-V
 */
public class EncryptKVBean {
    private String encryptKey;
    private String encryptValue;

    public String getEncryptKey() {
        return encryptKey;
    }

    public void setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
    }

    public String getEncryptValue() {
        return encryptValue;
    }

    public void setEncryptValue(String encryptValue) {
        this.encryptValue = encryptValue;
    }
}
