package com.qq.reader.entity;

/**
 * Encrypted key/value pair of a request (see com.qq.reader.log.secrecy.EncryptKVBean); this is the
 * name the request code uses.
 */
public class EncryptKVBean extends com.qq.reader.log.secrecy.EncryptKVBean {
}
