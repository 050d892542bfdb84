package com.qq.reader.core.imageloader.cache.disc.naming;

/**
 * Turns an image URI into the file name it is cached under.
 */
public interface FileNameGenerator {

	String generate(String imageUri);
}
