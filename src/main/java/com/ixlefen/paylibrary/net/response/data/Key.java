package com.ixlefen.paylibrary.net.response.data;

/**
 * Key pair the server hands out for one order: the public key encrypts the order data and checks
 * the order sign, the private key signs the create-order request.
 */
public class Key {
    public String keyId;
    public String publicKey;
    public String privateKey;

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }
}
