/*
 * Stores entries as files in cacheDir and uses each file's modification time as its last-use
 * stamp. A save writes to a .tmp sibling and renames it into place only when writing succeeded, so
 * a half-written file never sits under the entry's name. After each successful save, trimToLimits
 * deletes files oldest first, and get refreshes the stamp so that read entries survive longer.
 */
package com.qq.reader.core.imageloader.cache.disc.impl.ext;

import android.graphics.Bitmap;

import com.qq.reader.core.imageloader.cache.disc.DiskCache;
import com.qq.reader.core.imageloader.cache.disc.naming.FileNameGenerator;
import com.qq.reader.core.imageloader.utils.IoUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Disk cache that stores each entry as a plain file named by the FileNameGenerator inside the cache
 * directory, and removes the least recently used files once the size or count limit is passed.
 * A limit of 0 means no limit.
 */
public class LruDiscCache implements DiskCache {

	public static final int DEFAULT_BUFFER_SIZE = 32 * 1024;
	public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.PNG;
	public static final int DEFAULT_COMPRESS_QUALITY = 100;
	/**
	 * Temp files sit in cacheDir too, so trimToLimits counts them in both size and file count.
	 */
	private static final String TEMP_IMAGE_POSTFIX = ".tmp";

	protected final File cacheDir;
	protected final FileNameGenerator fileNameGenerator;
	private final long cacheMaxSize;
	private final int cacheMaxFileCount;

	public LruDiscCache(File cacheDir, FileNameGenerator fileNameGenerator, long cacheMaxSize) throws IOException {
		this(cacheDir, fileNameGenerator, cacheMaxSize, 0);
	}

	public LruDiscCache(File cacheDir, FileNameGenerator fileNameGenerator, long cacheMaxSize, int cacheMaxFileCount)
			throws IOException {
		if (cacheDir == null) {
			throw new IllegalArgumentException("cacheDir argument must be not null");
		}
		if (cacheMaxSize < 0) {
			throw new IllegalArgumentException("cacheMaxSize argument must be positive number");
		}
		if (cacheMaxFileCount < 0) {
			throw new IllegalArgumentException("cacheMaxFileCount argument must be positive number");
		}
		if (fileNameGenerator == null) {
			throw new IllegalArgumentException("fileNameGenerator argument must be not null");
		}
		// mkdirs also returns false when another thread created the directory first; the second
		// exists() accepts that case.
		if (!cacheDir.exists() && !cacheDir.mkdirs() && !cacheDir.exists()) {
			throw new IOException("Can't create cache directory " + cacheDir.getAbsolutePath());
		}
		this.cacheDir = cacheDir;
		this.fileNameGenerator = fileNameGenerator;
		this.cacheMaxSize = cacheMaxSize;
		this.cacheMaxFileCount = cacheMaxFileCount;
	}

	@Override
	public File getDirectory() {
		return cacheDir;
	}

	protected File getFile(String imageUri) {
		// Two URIs that generate the same name share one file, and the later save overwrites the
		// earlier one.
		return new File(cacheDir, fileNameGenerator.generate(imageUri));
	}

	@Override
	public File get(String imageUri) {
		File file = getFile(imageUri);
		if (file.exists()) {
			// Marks the entry as recently used.
			file.setLastModified(System.currentTimeMillis());
			return file;
		}
		return null;
	}

	@Override
	public long getFileLength(String imageUri) {
		File file = getFile(imageUri);
		// -1 means no entry; unlike get, this leaves the last-use stamp unchanged.
		return file.exists() ? file.length() : -1;
	}

	@Override
	public boolean save(String imageUri, InputStream imageStream, IoUtils.CopyListener listener) throws IOException {
		File imageFile = getFile(imageUri);
		File tmpFile = new File(imageFile.getAbsolutePath() + TEMP_IMAGE_POSTFIX);
		boolean loaded = false;
		try {
			OutputStream os = new BufferedOutputStream(new FileOutputStream(tmpFile), DEFAULT_BUFFER_SIZE);
			try {
				// copyStream returns false when the listener cancelled early; the temp file is
				// then deleted below.
				loaded = IoUtils.copyStream(imageStream, os, listener, DEFAULT_BUFFER_SIZE);
			} finally {
				IoUtils.closeSilently(os);
			}
		} finally {
			// In finally, so it also runs when the copy throws: loaded is still false, the temp
			// file is removed and the exception propagates. A failed rename also counts as not
			// saved.
			if (loaded && !tmpFile.renameTo(imageFile)) {
				loaded = false;
			}
			if (!loaded) {
				tmpFile.delete();
			}
		}
		if (loaded) {
			// Example: limit 100 bytes, files of 40 (oldest), 50 and 30 (new) bytes give 120;
			// deleting the 40-byte file leaves 80 and trimming stops.
			trimToLimits();
		}
		return loaded;
	}

	@Override
	public boolean save(String imageUri, Bitmap bitmap) throws IOException {
		File imageFile = getFile(imageUri);
		File tmpFile = new File(imageFile.getAbsolutePath() + TEMP_IMAGE_POSTFIX);
		// Opened before the try, so if it throws there is no temp file to clean up.
		OutputStream os = new BufferedOutputStream(new FileOutputStream(tmpFile), DEFAULT_BUFFER_SIZE);
		boolean savedSuccessfully = false;
		try {
			savedSuccessfully = bitmap.compress(DEFAULT_COMPRESS_FORMAT, DEFAULT_COMPRESS_QUALITY, os);
		} finally {
			IoUtils.closeSilently(os);
			if (savedSuccessfully && !tmpFile.renameTo(imageFile)) {
				savedSuccessfully = false;
			}
			if (!savedSuccessfully) {
				tmpFile.delete();
			}
		}
		// Recycled whether or not the save worked, so the caller must not use the bitmap
		// afterwards; this line is skipped only when an exception escapes.
		bitmap.recycle();
		if (savedSuccessfully) {
			trimToLimits();
		}
		return savedSuccessfully;
	}

	@Override
	public boolean remove(String imageUri) {
		// Returns false when no file existed.
		return getFile(imageUri).delete();
	}

	@Override
	public void close() {
		// Plain files: nothing is held open.
	}

	@Override
	public void clear() {
		// Also deletes temp files that a concurrent save may still be writing; non-empty
		// subdirectories stay, since File.delete fails on them.
		File[] files = cacheDir.listFiles();
		if (files != null) {
			for (File f : files) {
				f.delete();
			}
		}
	}

	/**
	 * Deletes the least recently used files until both limits hold again.
	 */
	private synchronized void trimToLimits() {
		// With both limits at 0 there is nothing to enforce, and the directory is not listed.
		if (cacheMaxSize <= 0 && cacheMaxFileCount <= 0) {
			return;
		}
		File[] files = cacheDir.listFiles();
		if (files == null) {
			return;
		}
		long size = 0;
		for (File f : files) {
			size += f.length();
		}
		int count = files.length;
		// Returns before sorting when both limits already hold.
		if ((cacheMaxSize <= 0 || size <= cacheMaxSize) && (cacheMaxFileCount <= 0 || count <= cacheMaxFileCount)) {
			return;
		}
		// Ascending by modification time, so the least recently used files come first.
		Arrays.sort(files, new Comparator<File>() {
			@Override
			public int compare(File a, File b) {
				return Long.compare(a.lastModified(), b.lastModified());
			}
		});
		for (File f : files) {
			if ((cacheMaxSize <= 0 || size <= cacheMaxSize) && (cacheMaxFileCount <= 0 || count <= cacheMaxFileCount)) {
				break;
			}
			long len = f.length();
			// Size and count shrink only when the delete succeeds; a file that cannot be deleted
			// is skipped and the next newer one is tried.
			if (f.delete()) {
				size -= len;
				count--;
			}
		}
	}
}
