package com.qq.reader.core.imageloader.cache.disc;

import android.graphics.Bitmap;

import com.qq.reader.core.imageloader.utils.IoUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Provides storing files into file system cache and reading them back. Presents main function of disk cache.
 */
public interface DiskCache {
	/**
	 * Returns root directory of disk cache
	 * 
	 * @return Root directory of disk cache
	 */
	File getDirectory();

	/**
	 * Returns file of cached image
	 * 
	 * @param imageUri
	 *            Original image URI
	 * @return File of cached image or <b>null</b> if image was not cached
	 */
	File get(String imageUri);

	/**
	 * DisCacheDispatch.getItemLengthInCache returns this value unchanged. It uses -1 on its own
	 * only when no cache exists for the type.
	 */
	long getFileLength(String imageUri);
	
	/**
	 * Saves image stream in the disk cache.
	 * 
	 * @param imageUri
	 *            Original image URI
	 * @param imageStream
	 *            Image stream
	 * @param listener
	 *            Listener for saving progress and interruption.
	 * @return <b>true</b> - if image was saved successfully; <b>false</b> - if image wasn't saved in disk cache.
	 * @throws IOException
	 */
	boolean save(String imageUri, InputStream imageStream, IoUtils.CopyListener listener) throws IOException;

	/**
	 * Saves bitmap in the disk cache.
	 * 
	 * @param imageUri
	 *            Original image URI
	 * @param bitmap
	 *            Image bitmap
	 * @return <b>true</b> - if image was saved successfully; <b>false</b> - if image wasn't saved in disk cache.
	 * @throws IOException
	 */
	boolean save(String imageUri, Bitmap bitmap) throws IOException;

	/**
	 * Removes image file associated with incoming URI
	 * 
	 * @param imageUri
	 *            Original image URI
	 * @return <b>true</b> - if image file is deleted successfully; <b>false</b> - if image file doesn't
	 *         exist for incoming URI or image file can't be deleted.
	 */
	boolean remove(String imageUri);

	/** Closes disk cache, releases resources relates to disk cache. Cache becomes invalid after this call. */
	void close();

	/** Clears disk cache */
	void clear();
}
