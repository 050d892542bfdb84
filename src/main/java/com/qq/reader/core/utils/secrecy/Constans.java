package com.qq.reader.core.utils.secrecy;

/**
 * 一些常量
 *
 */
public class Constans {

    /**
     * 公钥
     */
    public static String PUBLIC_KEY_STRING ="MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAoT/Ou1FtHLZJHNWWMg1jQWqPFF2r6KrazKO+Kh+222Um3T93LdG8hLkytSWw7uGZl7Y5q5eWKMILbjdDa1ogAzwp93uE+clM06PvAM0WdNHb/CbTcHgqPTpi6rHt1ZydA1PX7bhmhe0X09MYthRiBD9QhTUesTxCf4jDVM0niml7lUtJP9jyN4Yn4c2Q/vG9ZJG9TmTXa0OYQBkvSf9VYPh/Qb9SbPcYNHKAHiNU9vYEr8sMfPwzyiLsvtNnzG2miWOV5vJYbGFywlQ8ZFEUKbV++buDIL9E2YShkyJYZcNLlqPCrzzcelae2kW0ixjvOG8dNwR7L1e/B3Gjm8UjfQIDAQAB";


}
