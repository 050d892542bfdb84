package com.qq.reader.core.imageloader.cache.disc.naming;

/**
 * Names cache files by the hash code of the URI, so equal URIs always map to the same file.
 */
public class HashCodeFileNameGenerator implements FileNameGenerator {

	@Override
	public String generate(String imageUri) {
		return String.valueOf(imageUri.hashCode());
	}
}
