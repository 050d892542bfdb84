package com.qq.reader.core.imageloader.cache.disc.naming;

/**
 * Keeps the key as the file name; callers pass plain names rather than URLs.
 */
public class OriginNameGenerator implements FileNameGenerator {

	@Override
	public String generate(String imageUri) {
		return imageUri;
	}
}
